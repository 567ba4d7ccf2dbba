/*
 * Wires three views from a ReadCountActivity layout into that activity's fields. bind looks up
 * each id in source through the ButterKnife finder, requires it to be present and casts it to the
 * field's type. unbind sets the same fields back to null.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ReadCountActivity$$ViewBinder<T extends ReadCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails with the quoted description, so the views after
    // it stay unbound.
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tv_choose'");
    target.tv_choose = finder.castView(view, R.id.tv_choose, "field 'tv_choose'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.irc_read_count, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_read_count, "field 'mIRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // The fields are null after unbind until bind runs again.
    target.tv_choose = null;
    target.rl_top = null;
    target.mIRecyclerView = null;
  }
}
