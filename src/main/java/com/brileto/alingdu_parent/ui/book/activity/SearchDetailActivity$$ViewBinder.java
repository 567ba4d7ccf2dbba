/*
 * Binds the four view fields of SearchDetailActivity (search box, clear button, result list and
 * empty view) to views found by id, and clears them in unbind. Each lookup is required, so a
 * layout without one of these ids fails at bind time, with the quoted field name in the message.
 */
package com.brileto.alingdu_parent.ui.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class SearchDetailActivity$$ViewBinder<T extends SearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.irc_book_search, "field 'irc_book_search'");
    target.irc_book_search = finder.castView(view, R.id.irc_book_search, "field 'irc_book_search'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  /**
   * Nulls the same four fields that bind assigns, so the activity drops its view references.
   */
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.iv_delete = null;
    target.irc_book_search = null;
    target.rl_empty = null;
  }
}
