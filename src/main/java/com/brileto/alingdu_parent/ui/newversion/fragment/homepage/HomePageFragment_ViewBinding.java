/*
 * Wires HomePageFragment's views from an inflated layout and later releases them. The constructor
 * looks up fourteen views by id and stores each one in a field of the fragment. For eight of them
 * it also installs a click listener that forwards to the fragment's single onViewClicked method,
 * and it keeps those eight views in private fields here. unbind may run only once: it nulls the
 * fragment fields, detaches the listeners and forgets the fragment, and a second call throws.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.alingdu_parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each of the eight private View fields keeps a clickable view so that unbind can remove its
   * listener without a second lookup.
   */
  private View rlChooseView;

  private View rlBookRecommendView;

  private View rlReadTaskView;

  private View rlChineseHomeworkView;

  private View rlReadClockInView;

  private View ivMessageView;

  private View rlHotPushBookView;

  private View ivEagleView;

  /**
   * source must be the root of the fragment's inflated layout. The required lookups throw
   * IllegalStateException naming the field when an id is absent, and castView throws when the
   * view's class differs from the field type, so a layout change shows up here on the first bind.
   */
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view variable is reused for each clickable lookup, because the same object is
    // needed both for the typed cast into the fragment field and for attaching the listener.
    View view;
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.tv_msg_flag = Utils.findRequiredViewAsType(source, R.id.tv_msg_flag, "field 'tv_msg_flag'", TextView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_activity, "field 'mRollPagerView'", RollPagerView.class);
    // findRequiredView returns a plain View, and the cast is a separate step. The listener goes on
    // the uncast object, while the fragment field gets the typed one.
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rlChoose' and method 'onViewClicked'");
    target.rlChoose = Utils.castView(view, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    rlChooseView = view;
    // All eight listeners call the same target.onViewClicked, so the fragment must tell clicks
    // apart by the view it receives. ButterKnife's debouncing listener drops a click that arrives
    // before the main thread has run the re-enable step queued by the previous click. That flag is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bookRecommend, "field 'rlBookRecommend' and method 'onViewClicked'");
    // rlBookRecommend is cast to LinearLayout, not RelativeLayout. The fragment field type and the
    // layout element must agree, or castView throws.
    target.rlBookRecommend = Utils.castView(view, R.id.rl_bookRecommend, "field 'rlBookRecommend'", LinearLayout.class);
    rlBookRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_readTask, "field 'rlReadTask' and method 'onViewClicked'");
    target.rlReadTask = Utils.castView(view, R.id.rl_readTask, "field 'rlReadTask'", LinearLayout.class);
    rlReadTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chineseHomework, "field 'rlChineseHomework' and method 'onViewClicked'");
    target.rlChineseHomework = Utils.castView(view, R.id.rl_chineseHomework, "field 'rlChineseHomework'", LinearLayout.class);
    rlChineseHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_readClockIn, "field 'rlReadClockIn' and method 'onViewClicked'");
    target.rlReadClockIn = Utils.castView(view, R.id.rl_readClockIn, "field 'rlReadClockIn'", LinearLayout.class);
    rlReadClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hotPushBook, "field 'rlHotPushBook' and method 'onViewClicked'");
    target.rlHotPushBook = Utils.castView(view, R.id.rl_hotPushBook, "field 'rlHotPushBook'", RelativeLayout.class);
    rlHotPushBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout and recyclerView, like mViewFlipper, tv_msg_flag, mRollPagerView and rl_title,
    // are only stored and get no listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_eagle, "field 'ivEagle' and method 'onViewClicked'");
    target.ivEagle = Utils.castView(view, R.id.iv_eagle, "field 'ivEagle'", ImageView.class);
    ivEagleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fourteen view fields drops its references to the old view tree; code
    // that reads them after unbind sees null.
    target.mViewFlipper = null;
    target.tv_msg_flag = null;
    target.mRollPagerView = null;
    target.rlChoose = null;
    target.rl_title = null;
    target.rlBookRecommend = null;
    target.rlReadTask = null;
    target.rlChineseHomework = null;
    target.rlReadClockIn = null;
    target.ivMessage = null;
    target.rlHotPushBook = null;
    target.refreshLayout = null;
    target.ivEagle = null;
    target.recyclerView = null;

    // Each anonymous listener captured target, so clearing the listeners removes the views' path
    // back to the fragment before the stored views are dropped.
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    rlBookRecommendView.setOnClickListener(null);
    rlBookRecommendView = null;
    rlReadTaskView.setOnClickListener(null);
    rlReadTaskView = null;
    rlChineseHomeworkView.setOnClickListener(null);
    rlChineseHomeworkView = null;
    rlReadClockInView.setOnClickListener(null);
    rlReadClockInView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    rlHotPushBookView.setOnClickListener(null);
    rlHotPushBookView = null;
    ivEagleView.setOnClickListener(null);
    ivEagleView = null;

    // Set last, after all cleanup, because it doubles as the already-unbound marker checked at the
    // top.
    this.target = null;
  }
}
