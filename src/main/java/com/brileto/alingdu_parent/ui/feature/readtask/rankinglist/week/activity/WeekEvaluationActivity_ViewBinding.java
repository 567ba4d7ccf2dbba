/*
 * Connects WeekEvaluationActivity's annotated fields to views found in the given source view, and
 * routes clicks on the back button and the three tab views to onViewClicked. The constructor does
 * every lookup and listener setup in one pass; unbind reverses it and may run only once per
 * instance.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeekEvaluationActivity_ViewBinding<T extends WeekEvaluationActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * This field and the next three hold the clickable rl_back, tv_class, tv_grade and tv_all_school
   * views, in that order, so unbind can detach their listeners.
   */
  private View view2131231287;

  private View view2131231510;

  private View view2131231554;

  private View view2131231478;

  @UiThread
  public WeekEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231287 = view;
    // DebouncingOnClickListener ignores a click that comes right after another before the main
    // thread resets it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view2131231510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_school, "field 'tvAllSchool' and method 'onViewClicked'");
    target.tvAllSchool = Utils.castView(view, R.id.tv_all_school, "field 'tvAllSchool'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need a lookup and a type-checked cast.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.rlBack = null;
    target.tvClass = null;
    target.tvGrade = null;
    target.tvAllSchool = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvName = null;

    // Removing each listener drops the listener's reference to the activity.
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
  }
}
