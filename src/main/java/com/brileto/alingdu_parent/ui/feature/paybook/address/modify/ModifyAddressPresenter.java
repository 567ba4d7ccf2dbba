/*
 * Runs the address-editing request and reports the result to the view.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

public class ModifyAddressPresenter extends ModifyAddressContract.Presenter {
    /**
     * Subscribes at once and hands the subscription to mRxManage. On success the whole response
     * goes to returnModifyAddress without its contents being checked. On failure a fixed log line
     * is written and the message goes to returnErrorTip.
     */
    public void ModifyAddress(AddNewAddressBean bean){
        mRxManage.add(mModel.modifyAddress(bean)
        .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnModifyAddress(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.returnErrorTip(message);
            }
        }));
    }
}
