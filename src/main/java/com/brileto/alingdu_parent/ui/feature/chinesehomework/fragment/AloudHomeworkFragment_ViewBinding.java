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
 * ButterKnife 8.5.1 binding of AloudHomeworkFragment (missing from the source). The three homework fragments inflate
 * one layout, fragment_aloudhomework; like the bindings of the other two, it binds that layout's ids.
 */
public class AloudHomeworkFragment_ViewBinding<T extends AloudHomeworkFragment> implements Unbinder {
  protected T target;

  private View[] clickViews;

  public AloudHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlPlayVoice = Utils.findRequiredViewAsType(source, R.id.rl_playVoice, "field 'rlPlayVoice'", RelativeLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voiceLength, "field 'tvVoiceLength'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.ivEncourage = Utils.findRequiredViewAsType(source, R.id.iv_encourage, "field 'ivEncourage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlNoUploadHomework = Utils.findRequiredViewAsType(source, R.id.rl_no_uploadHomework, "field 'rlNoUploadHomework'", RelativeLayout.class);
    clickViews = new View[]{target.ivVoice, target.ivEncourage, target.rlCommentLayout};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.tvDate = null;
    target.rlPlayVoice = null;
    target.ivComment = null;
    target.rlCommentLayout = null;
    target.iv_anim = null;
    target.tvCompleteCount = null;
    target.irecyclerView = null;
    target.tvVoiceLength = null;
    target.ivCover = null;
    target.tvStudentName = null;
    target.tvTeacherComment = null;
    target.ivVoice = null;
    target.llLayout = null;
    target.tvNoStudent = null;
    target.ivEncourage = null;
    target.rlTitle = null;
    target.rlNoUploadHomework = null;

    this.target = null;
  }
}
