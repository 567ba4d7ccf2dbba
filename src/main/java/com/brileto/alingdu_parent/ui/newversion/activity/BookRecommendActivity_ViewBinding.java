/*
 * Connects BookRecommendActivity to its layout. The constructor finds each annotated view in
 * source by id and stores it in the matching field. For the six clickable views it also attaches
 * listeners that forward to onViewClicked and keeps its own reference to each view. unbind uses
 * those references to detach the listeners, then clears every bound field, and it may be called
 * only once.
 */
package com.brileto.alingdu_parent.ui.newversion.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class BookRecommendActivity_ViewBinding<T extends BookRecommendActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's listener; the same holds for the five view
   * fields below.
   */
  private View rlAllView;

  private View rlGradeView;

  private View rlAbilityView;

  private View rlVideoView;

  private View llSearchView;

  private View rlBackView;

  public BookRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the quoted field when the id is not
    // found in source, so every field assigned here is non-null once construction finishes.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_book, "field 'mIRecyclerView'", IRecyclerView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    // Each clickable view is found once as a plain View and cast for the field, and the uncast
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    rlAllView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow another one too quickly, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rl_grade' and method 'onViewClicked'");
    target.rl_grade = Utils.castView(view, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ability, "field 'rl_ability' and method 'onViewClicked'");
    target.rl_ability = Utils.castView(view, R.id.rl_ability, "field 'rl_ability'", RelativeLayout.class);
    rlAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onViewClicked'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_ability = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tv_ability'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    // The indicator views are bound as plain View, with no cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.rl_grade = null;
    target.rl_ability = null;
    target.rl_video = null;
    target.tv_all = null;
    target.tv_grade = null;
    target.tv_ability = null;
    target.tv_video = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.ll_search = null;
    target.rlBack = null;

    // The listeners are removed through the held views rather than the target fields, because
    // those fields were just set to null.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlAbilityView.setOnClickListener(null);
    rlAbilityView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
