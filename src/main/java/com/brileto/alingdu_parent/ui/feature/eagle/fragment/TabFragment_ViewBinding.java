/*
 * Binds the month list, paged course list and empty-state layout of TabFragment from an inflated
 * view, and clears those references on unbind, which may run only once.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  protected T target;

  public TabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // another type.
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMonth = null;
    target.irecyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
