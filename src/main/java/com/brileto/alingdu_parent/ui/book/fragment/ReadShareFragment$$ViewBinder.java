/*
 * Binds the fragment's views from the layout: bind looks up each of the four required ids in the
 * source, casts the view to the field's type and stores it on the target, and unbind nulls those
 * same four fields so the fragment stops holding views after unbinding.
 */
package com.brileto.alingdu_parent.ui.book.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.MessageEditText;

public class ReadShareFragment$$ViewBinder<T extends ReadShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted field name is the
    // label used in that failure.
    view = finder.findRequiredView(source, R.id.irc_readshare, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_readshare, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = finder.castView(view, R.id.et_message, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    target.rl_foot_bar = finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
    target.et_message = null;
    target.tv_send = null;
    target.rl_foot_bar = null;
  }
}
