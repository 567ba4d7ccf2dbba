package com.brileto.alingdu_parent.ui.feature.bindchild;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class BindChildActivity_ViewBinding<T extends BindChildActivity> implements Unbinder {
  protected T target;

  public BindChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bt_bind = Utils.findRequiredViewAsType(source, R.id.bt_bind, "field 'bt_bind'", Button.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_bind = null;
    target.et_username = null;
    target.et_password = null;
    target.mToolbar = null;

    this.target = null;
  }
}
