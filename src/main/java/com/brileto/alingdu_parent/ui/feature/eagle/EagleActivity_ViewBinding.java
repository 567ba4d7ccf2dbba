/*
 * Connects EagleActivity to its layout by looking up the tab layout, carousel, pager and back
 * image by id in the source view and storing them in the activity's fields. The carousel and the
 * back image also get debouncing click listeners that forward to target.onViewClicked. unbind
 * reverses all of this, and calling it twice throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.eagle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.alingdu_parent.R;

public class EagleActivity_ViewBinding<T extends EagleActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the two clickable views so that unbind can remove their listeners.
   */
  private View view2131230997;

  private View view2131230995;

  public EagleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // If any required id is missing from the source view, the lookup throws rather than leaving a
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mRollPagerView' and method 'onViewClicked'");
    target.mRollPagerView = Utils.castView(view, R.id.iv_banner, "field 'mRollPagerView'", RollPagerView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mRollPagerView = null;
    target.viewpager = null;
    target.ivBack = null;

    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;

    // Dropping the target makes any later unbind call throw.
    this.target = null;
  }
}
