/*
 * Wires three views from a MyCommentActivity layout into that activity's fields. bind looks up
 * each id in source through the ButterKnife finder, requires it to be present and casts it to the
 * field's type. unbind sets the same three fields back to null.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from source,
    // so no later field gets bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.irc_my_comment, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_my_comment, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so bind must run again before the activity uses them.
    target.mToolbar = null;
    target.mIRecyclerView = null;
    target.rl_empty = null;
  }
}
