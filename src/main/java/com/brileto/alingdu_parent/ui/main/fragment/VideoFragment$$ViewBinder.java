/*
 * Connects VideoFragment's nine view fields to the views of its inflated layout, and releases them
 * again. bind resolves each id in the source through the ButterKnife Finder and casts the view to
 * the field's declared type. unbind sets the same nine fields back to null.
 */
package com.brileto.alingdu_parent.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing, findRequiredView fails with the quoted field name in its message, so
   * every id listed here must exist in the layout the source holds. Fields are assigned in the
   * order shown, so a failure leaves the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select_pic, "field 'iv_select_pic'");
    target.iv_select_pic = finder.castView(view, R.id.iv_select_pic, "field 'iv_select_pic'");
    view = finder.findRequiredView(source, R.id.iv_select_video, "field 'iv_select_video'");
    target.iv_select_video = finder.castView(view, R.id.iv_select_video, "field 'iv_select_video'");
    view = finder.findRequiredView(source, R.id.iv_pic_dis, "field 'iv_pic_dis'");
    target.iv_pic_dis = finder.castView(view, R.id.iv_pic_dis, "field 'iv_pic_dis'");
    view = finder.findRequiredView(source, R.id.iv_video_dis, "field 'iv_video_dis'");
    target.iv_video_dis = finder.castView(view, R.id.iv_video_dis, "field 'iv_video_dis'");
    view = finder.findRequiredView(source, R.id.tv_video_des, "field 'tv_video_des'");
    target.tv_video_des = finder.castView(view, R.id.tv_video_des, "field 'tv_video_des'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tv_upload'");
    target.tv_upload = finder.castView(view, R.id.tv_upload, "field 'tv_upload'");
    view = finder.findRequiredView(source, R.id.et_bookName, "field 'et_bookName'");
    target.et_bookName = finder.castView(view, R.id.et_bookName, "field 'et_bookName'");
    view = finder.findRequiredView(source, R.id.et_video_des, "field 'et_video_des'");
    target.et_video_des = finder.castView(view, R.id.et_video_des, "field 'et_video_des'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment no longer references those views.
   */
  @Override public void unbind(T target) {
    target.iv_select_pic = null;
    target.iv_select_video = null;
    target.iv_pic_dis = null;
    target.iv_video_dis = null;
    target.tv_video_des = null;
    target.tv_upload = null;
    target.et_bookName = null;
    target.et_video_des = null;
    target.tv_num = null;
  }
}
