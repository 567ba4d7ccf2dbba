/*
 * Binds the views of a homework fragment's layout into that fragment's fields and sends clicks on
 * three of them to the fragment's onViewClicked. The constructor looks up each id in the source
 * hierarchy and casts it to the field's type. It also keeps its own references to the three
 * clickable views. unbind reverses this: it nulls every bound field, detaches those listeners and
 * clears target, so it works once per binder.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

/**
 * T is the fragment whose fields are written directly, so those fields must be visible from this
 * package; target is null after unbind.
 */
public class ReciteReadHomeworkFragment_ViewBinding<T extends ReciteReadHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivEncourage so unbind can still reach the view and remove its listener
   * after the field is nulled.
   */
  private View ivEncourageView;

  private View ivVoiceView;

  private View rlCommentLayoutView;

  public ReciteReadHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookup: a missing id or wrong view type makes ButterKnife throw, using the quoted
    // text in the message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    View view;
    // Clickable views are fetched as plain View first, so one reference serves the cast field, the
    // listener and the saved copy.
    view = Utils.findRequiredView(source, R.id.iv_encourage, "field 'ivEncourage' and method 'onViewClicked'");
    target.ivEncourage = Utils.castView(view, R.id.iv_encourage, "field 'ivEncourage'", ImageView.class);
    ivEncourageView = view;
    // All three listeners forward to the same onViewClicked, so the fragment must tell them apart
    // from the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlPlayVoice = Utils.findRequiredViewAsType(source, R.id.rl_playVoice, "field 'rlPlayVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voiceLength, "field 'tvVoiceLength'", TextView.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
    target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    rlCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.rlNoUploadHomework = Utils.findRequiredViewAsType(source, R.id.rl_no_uploadHomework, "field 'rlNoUploadHomework'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvCompleteCount = null;
    target.irecyclerView = null;
    target.tvNoStudent = null;
    target.llLayout = null;
    target.ivEncourage = null;
    target.tvStudentName = null;
    target.ivCover = null;
    target.rlTitle = null;
    target.rlPlayVoice = null;
    target.ivVoice = null;
    target.tvVoiceLength = null;
    target.iv_anim = null;
    target.rlCommentLayout = null;
    target.ivComment = null;
    target.rlNoUploadHomework = null;

    // Each listener captures target, so clearing them stops the views from keeping the fragment
    // reachable.
    ivEncourageView.setOnClickListener(null);
    ivEncourageView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    rlCommentLayoutView.setOnClickListener(null);
    rlCommentLayoutView = null;

    // Cleared last; a null target is what the check above uses to reject repeated unbinding.
    this.target = null;
  }
}
