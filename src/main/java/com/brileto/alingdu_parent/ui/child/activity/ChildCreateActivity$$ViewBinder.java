/*
 * Connects ChildCreateActivity's five view fields to its layout. bind looks up each id in the
 * source with findRequiredView, which fails with the given field description when the id is
 * absent, then casts the view to the field's type and assigns it. unbind sets the same five fields
 * back to null. bind must run before the activity uses any of these fields, and after unbind they
 * are null again.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.MessageEditText;

public class ChildCreateActivity$$ViewBinder<T extends ChildCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_child_create, "field 'mIRecyclerView'");
    target.mIRecyclerView = (IRecyclerView) finder.castView(view, R.id.irc_child_create, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    target.rl_foot_bar = (RelativeLayout) finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = (MessageEditText) finder.castView(view, R.id.et_message, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the activity stops holding the bound views.
    target.mIRecyclerView = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.mToolbar = null;
  }
}
