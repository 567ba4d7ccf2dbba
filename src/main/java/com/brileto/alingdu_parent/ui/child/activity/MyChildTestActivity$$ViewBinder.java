/*
 * Binds MyChildTestActivity's IRecyclerView from irc_child_test and its Toolbar from toolbar,
 * failing with the quoted field name if either id is missing, and nulls both on unbind.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class MyChildTestActivity$$ViewBinder<T extends MyChildTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_child_test, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_child_test, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mIRecyclerView = null;
    target.mToolbar = null;
  }
}
