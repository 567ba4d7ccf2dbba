package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

/**
 * ButterKnife 8.5.1 binding of MyChildTestActivity (missing from the source; its siblings have theirs): the views
 * its older copy in ui/child binds.
 */
public class MyChildTestActivity_ViewBinding<T extends MyChildTestActivity> implements Unbinder {
  protected T target;

  public MyChildTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_child_test, "field 'mIRecyclerView'", IRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
