/*
 * Connects ChildReadActivity's four view fields to its layout. bind looks up each id in the source
 * with findRequiredView, which requires the view to exist, casts it to the field's type and
 * assigns it; unbind sets all four back to null. bind must run before the activity touches these
 * fields.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ChildReadActivity$$ViewBinder<T extends ChildReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_book_count, "field 'tv_book_count'");
    target.tv_book_count = (TextView) finder.castView(view, R.id.tv_book_count, "field 'tv_book_count'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tv_text_count'");
    target.tv_text_count = (TextView) finder.castView(view, R.id.tv_text_count, "field 'tv_text_count'");
    view = finder.findRequiredView(source, R.id.irc_child_read, "field 'mIRecyclerView'");
    target.mIRecyclerView = (IRecyclerView) finder.castView(view, R.id.irc_child_read, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned.
    target.tv_book_count = null;
    target.tv_text_count = null;
    target.mIRecyclerView = null;
    target.mToolbar = null;
  }
}
