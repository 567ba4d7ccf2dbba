/*
 * Connects EagleDetailActivity to its layout. The constructor finds each view by id under the
 * given root view, casts it to the field's type and stores it on the activity, and hooks the back,
 * two tab and buy views to onViewClicked. unbind undoes all of this, nulling the activity's view
 * fields and detaching the four listeners.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

/**
 * T lets one binding serve EagleDetailActivity and its subclasses. target holds the activity until
 * unbind.
 */
public class EagleDetailActivity_ViewBinding<T extends EagleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View ivBackClick;
  private View tvIntroduceClick;
  private View tvSoundListClick;
  private View tvBuyClick;

  /**
   * Every lookup here is a required one. If any of the sixteen ids is missing from the layout, the
   * library fails with the quoted field description instead of leaving a null field.
   */
  public EagleDetailActivity_ViewBinding(final T target, View view) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view2;
    view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view2;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap reaches onViewClicked only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view2, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_soundList, "field 'tvSoundList' and method 'onViewClicked'");
    target.tvSoundList = Utils.castView(view2, R.id.tv_soundList, "field 'tvSoundList'", TextView.class);
    tvSoundListClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(view, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(view, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(view, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBook = Utils.findRequiredViewAsType(view, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(view, R.id.tv_shopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(view, R.id.tv_marketPrice, "field 'tvMarketPrice'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llTab = Utils.findRequiredViewAsType(view, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view2 = Utils.findRequiredView(view, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view2, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvIntroduce = null;
    target.tvSoundList = null;
    target.viewpager = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.tvTitle = null;
    target.llBook = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.rlToolbar = null;
    target.llTab = null;
    target.tvBuy = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // on to it.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvIntroduceClick.setOnClickListener(null);
    tvIntroduceClick = null;
    tvSoundListClick.setOnClickListener(null);
    tvSoundListClick = null;
    tvBuyClick.setOnClickListener(null);
    tvBuyClick = null;

    // Clearing target is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
