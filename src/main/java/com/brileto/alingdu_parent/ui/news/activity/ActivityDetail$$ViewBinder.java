/*
 * Looks up the ll_container, iv_back and tv_share views of an ActivityDetail target by id through
 * ButterKnife's Finder, and clears them again on unbind.
 */
package com.brileto.alingdu_parent.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class ActivityDetail$$ViewBinder<T extends ActivityDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent; castView then fits
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no view references.
    target.ll_container = null;
    target.iv_back = null;
    target.tv_share = null;
  }
}
