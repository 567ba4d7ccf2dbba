/*
 * Binds the required view with id irc_news_detail to a ReviewsFragment's mIRecyclerView, failing
 * with the field name if it is missing. unbind nulls that field.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class ReviewsFragment$$ViewBinder<T extends ReviewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_news_detail, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_news_detail, "field 'mIRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
  }
}
