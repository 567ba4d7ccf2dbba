/*
 * Binds the countdown view to mTvCount by id, failing if it is missing; unbind clears it, and a
 * second unbind throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.CircleTextProgressbar;

public class Test1Activity_ViewBinding<T extends Test1Activity> implements Unbinder {
  protected T target;

  public Test1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", CircleTextProgressbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCount = null;

    this.target = null;
  }
}
