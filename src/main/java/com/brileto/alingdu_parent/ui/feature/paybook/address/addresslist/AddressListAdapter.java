/*
 * Binds each address row, setting the name, phone and address text and a marker showing the
 * default address. It also wires three buttons. The select icon and the delete button post RxBus
 * events that AddressListActivity subscribes to, and the edit button opens ModifyAddressActivity
 * with the row's values. The adapter has a single row layout and view type.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addresslist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.ui.feature.paybook.address.modify.ModifyAddressActivity;

import java.util.List;

/***
 * (收货地址列表适配器)
 */

public class AddressListAdapter extends MultiItemRecycleViewAdapter<AllAddress.AddressList> {
    private static final String TAG = "AddressListAdapter";

    public AddressListAdapter(Context context, List<AllAddress.AddressList> datas) {
        // Every item gets view type 0 and the item_addresslist layout.
        super(context, datas, new MultiItemTypeSupport<AllAddress.AddressList>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_addresslist;
            }

            @Override
            public int getItemViewType(int position, AllAddress.AddressList address) {
                return 0;
            }
        });

    }


    @Override
    public void convert(ViewHolderHelper helper, AllAddress.AddressList item) {
        // Looks up the row position from the holder before binding.
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }


    private void setItemValues(ViewHolderHelper helper, final AllAddress.AddressList addressList, final int position) {
        Log.e(TAG, "收货地址-addressList = " + addressList);
        helper.setText(R.id.tv_name, addressList.userName);
        helper.setText(R.id.tv_phone, addressList.userPhone);
        helper.setText(R.id.tv_address, addressList.userAddress);

        // Only isDefault equal to 1 shows the selected icon; any other value shows the unchecked
        // one.
        if (addressList.isDefault == 1) {
            helper.setImageResource(R.id.iv_select, R.drawable.settlement_mode_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.settlement_mode_unchecked);
        }

        helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the icon on the row that is already default posts nothing, so no request
                // is sent.
                if (addressList.isDefault != 1) {
                    RxBus.getInstance().post("set_defaultaddress", addressList.addressId);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the whole item so the activity's confirm dialog can read its addressId.
                RxBus.getInstance().post("delete", addressList);
            }
        });

        helper.setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's id, name, phone and address are sent as extras under the keys
                // addressId, name, phone and address. The list reloads through the activity's
                // onResume when the edit screen closes.
                mContext.startActivity(new Intent(mContext, ModifyAddressActivity.class)
                        .putExtra("addressId", addressList.addressId)
                        .putExtra("name", addressList.userName)
                        .putExtra("phone", addressList.userPhone)
                        .putExtra("address", addressList.userAddress));
            }
        });
    }
}
