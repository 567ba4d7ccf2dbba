/*
 * Submits a new address through mModel and reports back to mView. The result goes to
 * returnAddNewAddress; on failure the error is logged and its message is passed to returnErrorTip.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AddNewAddress;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

public class AddAddressPresenter extends AddAddressContract.Presenter {
    public void addNewAddress(AddNewAddressBean addNewAddressBean) {
        // The subscription is kept in mRxManage with the presenter's other subscriptions.
        mRxManage.add(mModel.addNewAddress(addNewAddressBean).subscribe(new RxSubscriber<AddNewAddress>(mContext,true) {
            @Override
            protected void _onNext(AddNewAddress addNewAddress) {
                mView.returnAddNewAddress(addNewAddress);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.returnErrorTip(message);
            }
        }));
    }
}
