/*
 * Binds the views of ChangePhoneActivity to its fields and clears them again. bind looks up each
 * id in source and casts the view to the field's type, failing with the quoted field description
 * if a view is missing. unbind nulls the same five fields so the activity no longer holds the
 * views.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.mine.activity.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tv_phone_number'");
    target.tv_phone_number = finder.castView(view, R.id.tv_phone_number, "field 'tv_phone_number'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.bt_getCode, "field 'bt_getCode'");
    target.bt_getCode = finder.castView(view, R.id.bt_getCode, "field 'bt_getCode'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields set in bind, so a field added to one method needs adding
    // to the other.
    target.mToolbar = null;
    target.tv_phone_number = null;
    target.et_code = null;
    target.bt_getCode = null;
    target.bt_confirm = null;
  }
}
