/*
 * Binds the views of a homework detail screen into fields of the target activity and sends clicks
 * on four of them to the target's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each view in the given source view by resource id and casts it to the field's type. It
 * also keeps each clickable view in its own field so unbind can detach the listener later. Call
 * unbind at most once after construction, because it clears target and a second call throws.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.detailNew;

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
 * Generic over T so the same binding serves the activity and any subclass; it writes the
 * activity's fields directly, so those fields cannot be private.
 */
public class ChineseHomeWorkDetailActivityNew_ViewBinding<T extends ChineseHomeWorkDetailActivityNew> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * Views that were given click listeners, kept only so unbind can remove those listeners; each is
   * set at the same time as its target field.
   */
  private View view2131231018;

  private View view2131231077;

  private View view2131231297;

  private View view2131230995;

  /**
   * Each findRequired call throws if the id is missing from source, and the quoted text names the
   * field in the error, so a layout lacking any of these views fails here rather than later on a
   * null field.
   */
  public ChineseHomeWorkDetailActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_encourage, "field 'ivEncourage' and method 'onViewClicked'");
    target.ivEncourage = Utils.castView(view, R.id.iv_encourage, "field 'ivEncourage'", ImageView.class);
    view2131231018 = view;
    // The debouncing listener drops a rapid second tap, and it passes the clicked view so
    // onViewClicked can tell the four clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tvStudentName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlPlayVoice = Utils.findRequiredViewAsType(source, R.id.rl_playVoice, "field 'rlPlayVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voiceLength, "field 'tvVoiceLength'", TextView.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
    target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.rlNoUploadHomework = Utils.findRequiredViewAsType(source, R.id.rl_no_uploadHomework, "field 'rlNoUploadHomework'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of this method, a repeat call fails here instead of
    // writing to fields of a released activity.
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
    target.ivBack = null;
    target.tvTeacherComment = null;
    target.tvTaskType = null;

    // Removing the listeners matters because each anonymous listener holds target; otherwise the
    // view tree would keep the activity reachable.
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;

    // Cleared last; this null is what the check at the top of unbind tests.
    this.target = null;
  }
}
