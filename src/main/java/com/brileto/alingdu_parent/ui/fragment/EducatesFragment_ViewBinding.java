/*
 * Links EducatesFragment's recycler field to the view with id irc_news_detail inside the given
 * root, and clears that field on unbind. The constructor throws if that view is missing or has
 * another type.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class EducatesFragment_ViewBinding<T extends EducatesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EducatesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_news_detail, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;

    this.target = null;
  }
}
