/*
 * Connects the activity's layout views to its fields and sends taps on iv_back, bt_latest, bt_next
 * and bt_back to onViewClicked. The constructor looks up each required view in source and casts it
 * to the field's type. It keeps each clickable view in a field of its own so that unbind can later
 * remove the listener. unbind clears the fields and listeners, and a second call throws.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.alingdu_parent.R;

public class LookWrongActivity_ViewBinding<T extends LookWrongActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can remove each click listener.
   */
  private View view2131230995;

  private View view2131230796;

  private View view2131230799;

  private View view2131230790;

  public LookWrongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, lookup throws with this description naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230995 = view;
    // The debouncing listener drops taps that come too close together, so one quick double tap
    // moves the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pager and tv_index get no listener, so they are found and cast in one call and not kept
    // here.
    target.roll_checkwrong = Utils.findRequiredViewAsType(source, R.id.roll_checkwrong, "field 'roll_checkwrong'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.bt_latest, "field 'bt_latest' and method 'onViewClicked'");
    target.bt_latest = Utils.castView(view, R.id.bt_latest, "field 'bt_latest'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'onViewClicked'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_back = null;
    target.roll_checkwrong = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.bt_back = null;
    target.tv_index = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;

    this.target = null;
  }
}
