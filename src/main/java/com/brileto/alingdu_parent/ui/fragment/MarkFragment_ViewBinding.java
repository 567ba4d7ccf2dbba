/*
 * Fills MarkFragment's four view fields from a root view, and clears them again on unbind. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is missing or
 * has the wrong type. unbind nulls those fields and the stored target.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class MarkFragment_ViewBinding<T extends MarkFragment> implements Unbinder {
  protected T target;

  public MarkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bean_count = Utils.findRequiredViewAsType(source, R.id.tv_bean_count, "field 'tv_bean_count'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bean_count = null;
    target.ll_container = null;
    target.tv_create_date = null;
    target.bt_confirm = null;

    this.target = null;
  }
}
