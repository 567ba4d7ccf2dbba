/*
 * Binds the circular count progress view to mTvCount, failing with the field description if the
 * layout lacks it, and nulls the field on unbind.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.CircleTextProgressbar;

public class Test1Activity$$ViewBinder<T extends Test1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  }

  @Override public void unbind(T target) {
    target.mTvCount = null;
  }
}
