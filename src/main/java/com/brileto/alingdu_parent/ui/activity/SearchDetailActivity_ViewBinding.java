/*
 * Connects SearchDetailActivity's annotated fields to views found by id inside a root view and
 * routes clicks on the back icon to onViewClicked. The constructor fills the fields and keeps the
 * back view so that unbind can detach its listener. unbind then nulls every bound field and the
 * target, and a second call throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class SearchDetailActivity_ViewBinding<T extends SearchDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the back icon.
   */
  private View ivBackView;

  @UiThread
  public SearchDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.irc_book_search = Utils.findRequiredViewAsType(view, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The parameter is reused to hold the back icon, which is found once and then cast, since it
    // serves both a field and a click method.
    view = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, any later call fails this check, so
    // unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.iv_delete = null;
    target.irc_book_search = null;
    target.rl_empty = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
