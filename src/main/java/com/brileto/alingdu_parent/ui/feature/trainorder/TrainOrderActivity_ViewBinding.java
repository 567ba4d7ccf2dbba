/*
 * Connects TrainOrderActivity to its layout: the constructor looks up each required view, stores
 * it in the activity's field and sends clicks on the back button, buy button and both payment rows
 * to onViewClicked. unbind undoes this by clearing the fields, detaching the click listeners and
 * dropping the target, and may run only once.
 */
package com.brileto.alingdu_parent.ui.feature.trainorder;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class TrainOrderActivity_ViewBinding<T extends TrainOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the payment rows have
   * no field in the activity.
   */
  private View ivBackView;

  private View tvBuyView;

  private View llWechatPayView;

  private View llAliPayView;

  public TrainOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener lets through only the first of several clicks that arrive
    // together, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_wetchat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    // Payment rows are bound only for clicks; the icons that show the choice are the iv_ali_pay
    // and iv_wetchat_pay fields above.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onViewClicked'");
    llWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.iv_wetchat_pay = null;
    target.iv_ali_pay = null;
    target.tvBuy = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvPrice = null;
    target.rvChild = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;

    // Clearing target is what marks the bindings as released for the check above.
    this.target = null;
  }
}
