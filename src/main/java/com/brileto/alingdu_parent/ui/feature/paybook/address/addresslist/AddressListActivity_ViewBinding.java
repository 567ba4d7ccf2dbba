/*
 * Connects AddressListActivity to its layout. It looks up the four views in the source view,
 * assigns them to the activity's fields, and sends clicks on the back image and the add button to
 * onViewClicked; unbind undoes all of this.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivBackClickView;

  private View btAddAddressClickView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from the layout. The
   * description string names the field and method for that error.
   */
  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap on back or add acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onViewClicked'");
    target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    btAddAddressClickView = view;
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
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.irecyclerView = null;
    target.rlEmpty = null;
    target.btAddAddress = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btAddAddressClickView.setOnClickListener(null);
    btAddAddressClickView = null;

    this.target = null;
  }
}
