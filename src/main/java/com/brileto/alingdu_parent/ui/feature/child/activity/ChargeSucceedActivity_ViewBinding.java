/*
 * Fills ChargeSucceedActivity's view fields from a root view and clears them again through
 * butterknife's Unbinder. The constructor must run before the activity touches any field. unbind
 * works only once: a second call finds target null and throws.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class ChargeSucceedActivity_ViewBinding<T extends ChargeSucceedActivity> implements Unbinder {
  protected T target;

  public ChargeSucceedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view has another type. The fields are
    // assigned directly, so they must stay non-private in the activity.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_num = null;
    target.tv_time = null;
    target.bt_back = null;
    target.mToolbar = null;

    this.target = null;
  }
}
