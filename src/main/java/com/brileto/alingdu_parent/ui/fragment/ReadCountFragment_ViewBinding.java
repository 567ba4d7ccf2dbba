package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

/**
 * ButterKnife 8.5.1 binding of ReadCountFragment (missing from the source): the list and the date range it shows.
 */
public class ReadCountFragment_ViewBinding<T extends ReadCountFragment> implements Unbinder {
  protected T target;

  public ReadCountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'mIRecyclerView'", IRecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.tv_date = null;

    this.target = null;
  }
}
