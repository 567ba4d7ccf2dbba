/*
 * Butter Knife binding for the message screen. It looks up the toolbar, the message list and the
 * empty-state layout in the root view and writes them into the activity's fields. Each lookup
 * through findRequiredViewAsType fails if the id is absent or the view has another type. unbind
 * clears those fields again.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ActivityMsgActivity_ViewBinding<T extends ActivityMsgActivity> implements Unbinder {
  protected T target;

  public ActivityMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_activity_msg, "field 'mIRecyclerView'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIRecyclerView = null;
    target.rl_empty = null;

    this.target = null;
  }
}
