/*
 * Binds AiDouChargeNewActivity's view fields to the views in its layout and routes clicks on seven
 * of them to its onViewClicked. The constructor looks up each view by id in source, checks its
 * type and assigns it to the target; the seven clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind clears every target field, removes the
 * listeners and drops the target, so it can run only once.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AiDouChargeNewActivity_ViewBinding<T extends AiDouChargeNewActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views, kept only so unbind can remove their click listeners.
   */
  private View rlLeftView;

  private View rlCenterView;

  private View rlRightView;

  private View llAliPayView;

  private View llWechatPayView;

  private View rlPayView;

  private View ivBackView;

  public AiDouChargeNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error; the avatar field is bound to the view with id
    // iv_child.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_child, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_childName = Utils.findRequiredViewAsType(source, R.id.tv_childName, "field 'tv_childName'", TextView.class);
    target.tv_beanCount = Utils.findRequiredViewAsType(source, R.id.tv_beanCount, "field 'tv_beanCount'", TextView.class);
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
    target.iv_wetchat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
    // Clickable views are found first as plain Views and then cast, so the same reference can
    // carry the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; each clickable view
    // passes itself to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center, "field 'rl_center' and method 'onViewClicked'");
    target.rl_center = Utils.castView(view, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    rlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'onViewClicked'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'll_aliPay' and method 'onViewClicked'");
    target.ll_aliPay = Utils.castView(view, R.id.ll_aliPay, "field 'll_aliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay' and method 'onViewClicked'");
    target.ll_wechat_pay = Utils.castView(view, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    llWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rl_pay' and method 'onViewClicked'");
    target.rl_pay = Utils.castView(view, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The back button is bound like the tier boxes, so its clicks reach the iv_back case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_disCount, "field 'tvDisCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCircleImageView = null;
    target.tv_childName = null;
    target.tv_beanCount = null;
    target.iv_ali_pay = null;
    target.iv_wetchat_pay = null;
    target.rl_left = null;
    target.rl_center = null;
    target.rl_right = null;
    target.ll_aliPay = null;
    target.ll_wechat_pay = null;
    target.rl_pay = null;
    target.tv_rule = null;
    target.ivLeft = null;
    target.ivCenter = null;
    target.ivRight = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.ivBack = null;
    target.tvDisCount = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
