/*
 * Fills ChangePhoneActivity's five view fields from a root view and empties them again. The
 * constructor looks up each field's view by id and casts it to the field's declared type,
 * requiring every one to exist. unbind nulls the same fields and then drops target, so a second
 * unbind throws instead of passing silently.
 */
package com.brileto.alingdu_parent.ui.feature.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Set only by the constructor and cleared by unbind; null marks the bindings as already
   * released.
   */
  protected T target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of another
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.bt_getCode = Utils.findRequiredViewAsType(source, R.id.bt_getCode, "field 'bt_getCode'", Button.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.tv_phone_number = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.bt_confirm = null;

    // Clearing target last lets the null check above reject any later call.
    this.target = null;
  }
}
