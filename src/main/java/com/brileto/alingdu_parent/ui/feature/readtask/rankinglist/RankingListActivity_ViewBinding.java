/*
 * Connects RankingListActivity's views to its fields and clicks. For each of nine ids, the
 * constructor finds the required view in source and casts it into the matching target field. It
 * keeps the view in a private field and sets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
  /**
   * The activity being bound; set to null at the end of unbind, which is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * These nine private fields keep each clicked view apart from the target's fields, so unbind can
   * still remove listeners after it has nulled the target's view fields.
   */
  private View rlBackClickView;

  private View ivWeekFractionClickView;

  private View ivWeekNoteClickView;

  private View ivWeekReadClickView;

  private View ivWeekIdolClickView;

  private View ivMonthFractionClickView;

  private View ivMonthNoteClickView;

  private View ivMonthReadClickView;

  private View ivMonthIdolClickView;

  public RankingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the field
    // and method so the failure points at the binding that needs it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout and throws, naming the field, if the view in
    // the layout has another type.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The listener extends DebouncingOnClickListener, so repeated taps are filtered before
    // doClick; each of the nine listeners forwards the tapped view itself, which lets
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight image bindings repeat the rl_back steps, differing only in id, field and the
    // expected type ImageView.
    view = Utils.findRequiredView(source, R.id.iv_week_fraction, "field 'ivWeekFraction' and method 'onViewClicked'");
    target.ivWeekFraction = Utils.castView(view, R.id.iv_week_fraction, "field 'ivWeekFraction'", ImageView.class);
    ivWeekFractionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_note, "field 'ivWeekNote' and method 'onViewClicked'");
    target.ivWeekNote = Utils.castView(view, R.id.iv_week_note, "field 'ivWeekNote'", ImageView.class);
    ivWeekNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_read, "field 'ivWeekRead' and method 'onViewClicked'");
    target.ivWeekRead = Utils.castView(view, R.id.iv_week_read, "field 'ivWeekRead'", ImageView.class);
    ivWeekReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_idol, "field 'ivWeekIdol' and method 'onViewClicked'");
    target.ivWeekIdol = Utils.castView(view, R.id.iv_week_idol, "field 'ivWeekIdol'", ImageView.class);
    ivWeekIdolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_fraction, "field 'ivMonthFraction' and method 'onViewClicked'");
    target.ivMonthFraction = Utils.castView(view, R.id.iv_month_fraction, "field 'ivMonthFraction'", ImageView.class);
    ivMonthFractionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_note, "field 'ivMonthNote' and method 'onViewClicked'");
    target.ivMonthNote = Utils.castView(view, R.id.iv_month_note, "field 'ivMonthNote'", ImageView.class);
    ivMonthNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_read, "field 'ivMonthRead' and method 'onViewClicked'");
    target.ivMonthRead = Utils.castView(view, R.id.iv_month_read, "field 'ivMonthRead'", ImageView.class);
    ivMonthReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_idol, "field 'ivMonthIdol' and method 'onViewClicked'");
    target.ivMonthIdol = Utils.castView(view, R.id.iv_month_idol, "field 'ivMonthIdol'", ImageView.class);
    ivMonthIdolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since the last step of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared before listeners, and this works because the views are still held
    // in the private click-view fields.
    target.rlBack = null;
    target.ivWeekFraction = null;
    target.ivWeekNote = null;
    target.ivWeekRead = null;
    target.ivWeekIdol = null;
    target.ivMonthFraction = null;
    target.ivMonthNote = null;
    target.ivMonthRead = null;
    target.ivMonthIdol = null;

    // Each listener is removed before its field is cleared, so the view no longer holds a listener
    // that references the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    ivWeekFractionClickView.setOnClickListener(null);
    ivWeekFractionClickView = null;
    ivWeekNoteClickView.setOnClickListener(null);
    ivWeekNoteClickView = null;
    ivWeekReadClickView.setOnClickListener(null);
    ivWeekReadClickView = null;
    ivWeekIdolClickView.setOnClickListener(null);
    ivWeekIdolClickView = null;
    ivMonthFractionClickView.setOnClickListener(null);
    ivMonthFractionClickView = null;
    ivMonthNoteClickView.setOnClickListener(null);
    ivMonthNoteClickView = null;
    ivMonthReadClickView.setOnClickListener(null);
    ivMonthReadClickView = null;
    ivMonthIdolClickView.setOnClickListener(null);
    ivMonthIdolClickView = null;

    // Clearing target last marks the binding as spent; a later unbind call hits the check above
    // and throws.
    this.target = null;
  }
}
