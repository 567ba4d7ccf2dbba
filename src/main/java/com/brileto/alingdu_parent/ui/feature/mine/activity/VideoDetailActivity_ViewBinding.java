/*
 * Fills the activity's view fields with views found by id in a given root, and clears them again.
 * The constructor looks up and casts each required view, so a missing id or a wrong view type
 * fails at bind time. unbind nulls the same fields and the stored target, so a second call throws.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.MessageEditText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect repeated calls.
   */
  protected T target;

  public VideoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", JCVideoPlayerStandard.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_video_detail, "field 'mIRecyclerView'", IRecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to the bound views.
    target.jcVideoPlayerStandard = null;
    target.mIRecyclerView = null;
    target.et_message = null;
    target.tv_send = null;
    target.ll_share = null;
    target.iv_share = null;
    target.tv_message = null;
    target.rl_foot_bar = null;
    target.iv_back = null;

    this.target = null;
  }
}
