package com.brileto.alingdu_parent.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.mine.activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'et_pwd1'");
    target.et_pwd1 = finder.castView(view, R.id.et_pwd1, "field 'et_pwd1'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'et_pwd2'");
    target.et_pwd2 = finder.castView(view, R.id.et_pwd2, "field 'et_pwd2'");
    view = finder.findRequiredView(source, R.id.et_pwd3, "field 'et_pwd3'");
    target.et_pwd3 = finder.castView(view, R.id.et_pwd3, "field 'et_pwd3'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'bt_keep'");
    target.bt_keep = finder.castView(view, R.id.bt_keep, "field 'bt_keep'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.et_pwd3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.bt_keep = null;
  }
}
