/*
 * Connects the activity's annotated view fields to the inflated layout and disconnects them again.
 * bind looks up each of nine views by resource id in the given source and assigns it, cast to the
 * field's type, to the matching field of the target. unbind sets the same nine fields back to null
 * so the activity stops holding those views. bind needs the layout to be in place, and unbind
 * belongs after the views are no longer used.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class VideoDetailActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.mine.activity.VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    target.jcVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.irc_video_detail, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_video_detail, "field 'mIRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = finder.castView(view, R.id.et_message, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    target.rl_foot_bar = finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override public void unbind(T target) {
    target.jcVideoPlayerStandard = null;
    target.mIRecyclerView = null;
    target.et_message = null;
    target.tv_send = null;
    target.ll_share = null;
    target.iv_share = null;
    target.tv_message = null;
    target.rl_foot_bar = null;
    target.iv_back = null;
  }
}
