/*
 * Looks up ChildCreateActivity's five views in a root view, stores them in its fields, and clears
 * them through butterknife's Unbinder. The list comes from id irc_child_create and the toolbar
 * from id toolbar. The input is cast to MessageEditText, so the layout must use that class for
 * et_message. unbind nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.MessageEditText;

public class ChildCreateActivity_ViewBinding<T extends ChildCreateActivity> implements Unbinder {
  protected T target;

  public ChildCreateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view is of another type. The fields are
    // assigned directly, so they must stay non-private.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_child_create, "field 'mIRecyclerView'", IRecyclerView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.mToolbar = null;

    this.target = null;
  }
}
