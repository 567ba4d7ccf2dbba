/*
 * Binds and releases the fragment's list field: bind looks up R.id.irc_read_count in source, casts
 * it and stores it in mIRecyclerView, and unbind sets that field back to null.
 */
package com.brileto.alingdu_parent.ui.child.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ReadCountFragment$$ViewBinder<T extends ReadCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_read_count, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_read_count, "field 'mIRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
  }
}
