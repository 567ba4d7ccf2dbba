/*
 * Connects WeekAiDouActivity's fields to the views in its layout and sends clicks to its
 * onViewClicked. The constructor finds each view by id, casts it to the field's type and assigns
 * it. For the back row and the three labels it also keeps the view and attaches a debounced click
 * listener. unbind reverses this: it nulls the activity's fields, removes the listeners from the
 * kept views and clears target, so a second call throws.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeekAiDouActivity_ViewBinding<T extends WeekAiDouActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also held here, so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View rlBackView;

  private View tvClassView;

  private View tvGradeView;

  private View tvAllSchoolView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, with the given
   * description in the message. The layout must therefore contain all eight ids.
   */
  public WeekAiDouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick. doClick
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_school, "field 'tvAllSchool' and method 'onViewClicked'");
    target.tvAllSchool = Utils.castView(view, R.id.tv_all_school, "field 'tvAllSchool'", TextView.class);
    tvAllSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also acts as the bound flag; it is null only after unbind, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBack = null;
    target.tvClass = null;
    target.tvGrade = null;
    target.tvAllSchool = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvName = null;

    // Clearing the listeners removes the anonymous listeners' references back to the activity from
    // these views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvAllSchoolView.setOnClickListener(null);
    tvAllSchoolView = null;

    this.target = null;
  }
}
