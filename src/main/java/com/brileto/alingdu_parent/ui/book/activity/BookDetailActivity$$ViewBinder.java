/*
 * Binds the seven view fields of BookDetailActivity to views looked up by resource id, and clears
 * them again. bind finds each required view in the source and casts it to the field's type, so a
 * missing id or a view of the wrong type fails at bind time, with the quoted field name in the
 * message. unbind sets the same seven fields back to null so the activity no longer holds the
 * views.
 */
package com.brileto.alingdu_parent.ui.book.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_book, "field 'iv_book'");
    target.iv_book = finder.castView(view, R.id.iv_book, "field 'iv_book'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tv_book_name'");
    target.tv_book_name = finder.castView(view, R.id.tv_book_name, "field 'tv_book_name'");
    view = finder.findRequiredView(source, R.id.tv_brief, "field 'tv_brief'");
    target.tv_brief = finder.castView(view, R.id.tv_brief, "field 'tv_brief'");
    view = finder.findRequiredView(source, R.id.tv_read_share, "field 'tv_read_share'");
    target.tv_read_share = finder.castView(view, R.id.tv_read_share, "field 'tv_read_share'");
    view = finder.findRequiredView(source, R.id.vp_book_detail, "field 'vp_book_detail'");
    target.vp_book_detail = finder.castView(view, R.id.vp_book_detail, "field 'vp_book_detail'");
    // The toolbar id is R.id.toolbar but the field is mToolbar, so the description string names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind assigns; a field added to bind but left out here
    // keeps its view reference.
    target.iv_book = null;
    target.iv_type = null;
    target.tv_book_name = null;
    target.tv_brief = null;
    target.tv_read_share = null;
    target.vp_book_detail = null;
    target.mToolbar = null;
  }
}
