/*
 * Copies the toolbar and the video list out of the activity's inflated layout into the activity's
 * fields, and clears both fields again on unbind so the views are not held after teardown.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class MyVideoActivity$$ViewBinder<T extends MyVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description string is what the lookup reports if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.irc_my_video, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_my_video, "field 'mIRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mIRecyclerView = null;
  }
}
