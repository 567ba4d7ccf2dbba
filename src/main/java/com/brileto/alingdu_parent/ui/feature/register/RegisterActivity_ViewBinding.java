/*
 * Connects RegisterActivity's view fields to views found by id under a given root view, and clears
 * them again on unbind. The constructor assigns all eleven fields, and unbind sets them to null
 * and drops the target, so unbind can succeed only once per binding.
 */
package com.brileto.alingdu_parent.ui.feature.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the quoted field name in the message, so the layout and these fields must stay
    // in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.bt_getCode = Utils.findRequiredViewAsType(source, R.id.bt_getCode, "field 'bt_getCode'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    target.bt_register = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", Button.class);
    target.iv_father = Utils.findRequiredViewAsType(source, R.id.iv_father, "field 'iv_father'", ImageView.class);
    target.iv_mother = Utils.findRequiredViewAsType(source, R.id.iv_mother, "field 'iv_mother'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.et_phone = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.et_password = null;
    target.et_confirm = null;
    target.cb_agreement = null;
    target.tv_user_agreement = null;
    target.bt_register = null;
    target.iv_father = null;
    target.iv_mother = null;

    // Clearing target is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}
