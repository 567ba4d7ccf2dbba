/*
 * Binds the seven view fields of BookDetailActivity to views found by id under a source view, and
 * later clears them. The constructor assigns every field and throws if a required view is missing
 * or has the wrong type. unbind nulls the same fields and can run only once.
 */
package com.brileto.alingdu_parent.ui.feature.bookdetail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  protected T target;

  public BookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view is not of the given class.
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_brief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tv_brief'", TextView.class);
    target.tv_read_share = Utils.findRequiredViewAsType(source, R.id.tv_read_share, "field 'tv_read_share'", TextView.class);
    target.vp_book_detail = Utils.findRequiredViewAsType(source, R.id.vp_book_detail, "field 'vp_book_detail'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_book = null;
    target.iv_type = null;
    target.tv_book_name = null;
    target.tv_brief = null;
    target.tv_read_share = null;
    target.vp_book_detail = null;
    target.mToolbar = null;

    // Dropping the reference last marks the binding as cleared for the check above.
    this.target = null;
  }
}
