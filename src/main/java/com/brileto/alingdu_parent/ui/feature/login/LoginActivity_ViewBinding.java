/*
 * Connects LoginActivity's view fields to the layout. The constructor looks up each of the seven
 * views by id in the source view, casts it to its type and assigns it to the matching field of the
 * target. unbind clears them all.
 */
package com.brileto.alingdu_parent.ui.feature.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from the source view, naming the quoted
   * field in its message. Every one of these ids must therefore exist there.
   */
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    target.ll_forget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'll_forget'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_login = null;
    target.et_username = null;
    target.et_password = null;
    target.ll_register = null;
    target.ll_forget = null;
    target.iv1 = null;
    target.iv2 = null;

    this.target = null;
  }
}
