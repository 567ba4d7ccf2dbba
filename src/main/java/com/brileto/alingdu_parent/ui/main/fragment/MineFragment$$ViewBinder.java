/*
 * Connects MineFragment's eight view fields to the views of its inflated layout, and later
 * releases them. bind looks up each id in the given source through the ButterKnife Finder and
 * casts the view it finds to the field's declared type. unbind sets the same eight fields back to
 * null so the fragment no longer holds those views.
 */
package com.brileto.alingdu_parent.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view by id and then casts it into the matching field. If the layout lacks an
   * id, findRequiredView fails with the quoted field name in its message, and any fields assigned
   * before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.iv_header, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.ll_my_child, "field 'll_my_child'");
    target.ll_my_child = finder.castView(view, R.id.ll_my_child, "field 'll_my_child'");
    view = finder.findRequiredView(source, R.id.iv_user_info, "field 'iv_user_info'");
    target.iv_user_info = finder.castView(view, R.id.iv_user_info, "field 'iv_user_info'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_my_video, "field 'll_my_video'");
    target.ll_my_video = finder.castView(view, R.id.ll_my_video, "field 'll_my_video'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'll_test'");
    target.ll_test = finder.castView(view, R.id.ll_test, "field 'll_test'");
    view = finder.findRequiredView(source, R.id.ptr_refresh, "field 'ptr_refresh'");
    target.ptr_refresh = finder.castView(view, R.id.ptr_refresh, "field 'ptr_refresh'");
  }

  /**
   * Clears exactly the fields that bind set, so any later access to them sees null.
   */
  @Override public void unbind(T target) {
    target.mCircleImageView = null;
    target.tv_username = null;
    target.ll_my_child = null;
    target.iv_user_info = null;
    target.ll_setting = null;
    target.ll_my_video = null;
    target.ll_test = null;
    target.ptr_refresh = null;
  }
}
