/*
 * Connects PlayActivity's ten view fields to views found by id in a source view. It sends taps on
 * the back, previous, next and play/pause images to onViewClicked through
 * DebouncingOnClickListener, which drops clicks that come in quick succession. Each clickable view
 * is kept in its own field so that unbind can remove its listener. unbind nulls the fields, clears
 * those listeners, and throws IllegalStateException if called a second time.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the three after it hold the back, previous, next and play/pause views in that
   * order; they are kept only so unbind can detach their listeners.
   */
  private View view2131230995;

  private View view2131231053;

  private View view2131231044;

  private View view2131231051;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public PlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast to ImageView with castView, stored for
    // unbind and then given its listener; the shared local view carries it through these steps.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The seek bar is looked up under R.id.seekBar, whose name differs from the field's.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDesName = Utils.findRequiredViewAsType(source, R.id.tv_des_name, "field 'tvDesName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.sbProgress = null;
    target.ivPre = null;
    target.ivNext = null;
    target.tvStartTime = null;
    target.tvTotalTime = null;
    target.ivPlayPause = null;
    target.ivCover = null;
    target.tvDesName = null;

    // The listeners capture the activity, so removing them keeps the views from holding a
    // reference to it after unbind.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;

    this.target = null;
  }
}
