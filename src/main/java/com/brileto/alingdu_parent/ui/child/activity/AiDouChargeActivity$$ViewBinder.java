/*
 * Connects each annotated view field of the charge screen to its widget in the inflated layout,
 * and clears those fields when the screen lets go of its views. bind looks up each id in the given
 * source, casts the view it finds to the field's declared type and stores it on the target. unbind
 * sets the same twenty fields back to null. The two methods must name the same fields; otherwise a
 * field would keep pointing at a released view.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by the charge activity, so the writes below reach that activity's package-visible
 * fields directly, with no reflection.
 */
public class AiDouChargeActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.child.activity.AiDouChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source. The
    // quoted field text goes into that failure message, so it names the field that could not be
    // bound.
    view = finder.findRequiredView(source, R.id.iv_child, "field 'mCircleImageView'");
    // castView converts the found view to the field's type, so a layout widget of an incompatible
    // class fails here, with the same field text in the message.
    target.mCircleImageView = finder.castView(view, R.id.iv_child, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_childName, "field 'tv_childName'");
    target.tv_childName = finder.castView(view, R.id.tv_childName, "field 'tv_childName'");
    view = finder.findRequiredView(source, R.id.tv_beanCount, "field 'tv_beanCount'");
    target.tv_beanCount = finder.castView(view, R.id.tv_beanCount, "field 'tv_beanCount'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.rl_center, "field 'rl_center'");
    target.rl_center = finder.castView(view, R.id.rl_center, "field 'rl_center'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view = finder.findRequiredView(source, R.id.tv_left1, "field 'tv_left1'");
    target.tv_left1 = finder.castView(view, R.id.tv_left1, "field 'tv_left1'");
    view = finder.findRequiredView(source, R.id.tv_center1, "field 'tv_center1'");
    target.tv_center1 = finder.castView(view, R.id.tv_center1, "field 'tv_center1'");
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tv_right1'");
    target.tv_right1 = finder.castView(view, R.id.tv_right1, "field 'tv_right1'");
    view = finder.findRequiredView(source, R.id.tv_left2, "field 'tv_left2'");
    target.tv_left2 = finder.castView(view, R.id.tv_left2, "field 'tv_left2'");
    view = finder.findRequiredView(source, R.id.tv_center2, "field 'tv_center2'");
    target.tv_center2 = finder.castView(view, R.id.tv_center2, "field 'tv_center2'");
    view = finder.findRequiredView(source, R.id.tv_right2, "field 'tv_right2'");
    target.tv_right2 = finder.castView(view, R.id.tv_right2, "field 'tv_right2'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'll_aliPay'");
    target.ll_aliPay = finder.castView(view, R.id.ll_aliPay, "field 'll_aliPay'");
    view = finder.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'");
    target.ll_wechat_pay = finder.castView(view, R.id.ll_wechat_pay, "field 'll_wechat_pay'");
    view = finder.findRequiredView(source, R.id.iv_ali_pay, "field 'iv_ali_pay'");
    target.iv_ali_pay = finder.castView(view, R.id.iv_ali_pay, "field 'iv_ali_pay'");
    view = finder.findRequiredView(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'");
    target.iv_wetchat_pay = finder.castView(view, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'");
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rl_pay'");
    target.rl_pay = finder.castView(view, R.id.rl_pay, "field 'rl_pay'");
    // This field is bound to the shared toolbar id, so the layout must hold a Toolbar under that
    // id for the lookup and cast to succeed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
  }

  /**
   * Clears references only and detaches no listeners; the listeners set in initView stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them. Nulling them drops the
    // activity's hold on the old views so the garbage collector can reclaim them.
    target.mCircleImageView = null;
    target.tv_childName = null;
    target.tv_beanCount = null;
    target.rl_left = null;
    target.rl_center = null;
    target.rl_right = null;
    target.tv_left1 = null;
    target.tv_center1 = null;
    target.tv_right1 = null;
    target.tv_left2 = null;
    target.tv_center2 = null;
    target.tv_right2 = null;
    target.tv_money = null;
    target.ll_aliPay = null;
    target.ll_wechat_pay = null;
    target.iv_ali_pay = null;
    target.iv_wetchat_pay = null;
    target.rl_pay = null;
    target.mToolbar = null;
    target.tv_rule = null;
  }
}
