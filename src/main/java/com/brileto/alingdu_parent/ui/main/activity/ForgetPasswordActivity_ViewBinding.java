/*
 * Butter Knife binding for the password-recovery screen. It resolves both inputs, both buttons and
 * the toolbar by id into the activity's fields, and each lookup fails if the view is missing or
 * has another type. unbind nulls those five fields and the target.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  public ForgetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.bt_getCode = Utils.findRequiredViewAsType(source, R.id.bt_getCode, "field 'bt_getCode'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.bt_next = null;
    target.mToolbar = null;

    this.target = null;
  }
}
