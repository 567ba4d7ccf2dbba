/*
 * Looks up the book detail screen's views by id, assigns them to the activity's fields, and
 * attaches click listeners to the back icon and the e-book button. Both listeners call the same
 * onViewClicked. unbind reverses all of this: it nulls the fields, removes both listeners and
 * drops the target. Each lookup fails at construction if its id is missing or has the wrong type.
 */
package com.brileto.alingdu_parent.ui.feature.hotpush;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class HotPushBookActivity_ViewBinding<T extends HotPushBookActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View ivBackView;
  private View tvHasEBookView;

  public HotPushBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because it is needed both for the cast field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the clicked view, so onViewClicked tells them apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_has_eBook, "field 'tvHasEBook' and method 'onViewClicked'");
    target.tvHasEBook = Utils.castView(view, R.id.tv_has_eBook, "field 'tvHasEBook'", TextView.class);
    tvHasEBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.webView = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.tvHasEBook = null;
    target.rlEmpty = null;
    target.scrollView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHasEBookView.setOnClickListener(null);
    tvHasEBookView = null;

    this.target = null;
  }
}
