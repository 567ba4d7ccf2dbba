/*
 * Connects MineFragmentNew's view fields to the views in its layout and routes clicks on nine rows
 * to the fragment's single onViewClicked method. The constructor looks up each view by id under
 * the given root and stores it on the fragment. For clickable rows, it also keeps the view in one
 * of its own fields and attaches a debouncing click listener. unbind reverses this: it nulls the
 * fragment's fields, removes every listener, and clears the target. A second unbind call throws.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineFragmentNew_ViewBinding<T extends MineFragmentNew> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to detect a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable row so unbind can detach its listener; the names are
   * used as they stand.
   */
  private View view2131231160;

  private View view2131231179;

  private View view2131231157;

  private View view2131231149;

  private View view2131231153;

  private View view2131231152;

  private View view2131231117;

  private View view2131231158;

  private View view2131231159;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here with a
   * message naming the field, before any listener is set.
   */
  public MineFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row: found once, cast into the fragment's field, then saved and
    // given a listener.
    View view;
    // The header image, the user name and the refresh layout are only bound, with no listener, so
    // unbind has no extra field to clear for them.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_child, "field 'll_my_child' and method 'onViewClicked'");
    target.ll_my_child = Utils.castView(view, R.id.ll_my_child, "field 'll_my_child'", LinearLayout.class);
    view2131231160 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ptr_refresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'llModify' and method 'onViewClicked'");
    target.llModify = Utils.castView(view, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like every other row, this forwards to the same onViewClicked, which must tell the rows
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aiDouCharge, "field 'llAiDouCharge' and method 'onViewClicked'");
    target.llAiDouCharge = Utils.castView(view, R.id.ll_aiDouCharge, "field 'llAiDouCharge'", LinearLayout.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myAiDou, "field 'llMyAiDou' and method 'onViewClicked'");
    target.llMyAiDou = Utils.castView(view, R.id.ll_myAiDou, "field 'llMyAiDou'", LinearLayout.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myOrder, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_myOrder, "field 'llMyOrder'", LinearLayout.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently passing over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the fragment's references to views whose layout may already be
    // destroyed.
    target.mCircleImageView = null;
    target.tv_username = null;
    target.ll_my_child = null;
    target.ll_setting = null;
    target.ptr_refresh = null;
    target.llModify = null;
    target.llFeedback = null;
    target.llHelp = null;
    target.llHeader = null;
    target.llAiDouCharge = null;
    target.llMyAiDou = null;
    target.llMyOrder = null;

    // Each listener holds the fragment through its closure, so it is removed before the reference
    // is dropped.
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;

    // Set last, so the null check above only trips once every field has been cleared.
    this.target = null;
  }
}
