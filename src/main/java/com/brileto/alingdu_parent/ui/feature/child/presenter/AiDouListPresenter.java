/*
 * Requests one page of the aidou list from the model and hands the resulting AidouListBean to the
 * view through returnAidouList. A failed request is only logged, so the view gets no callback and
 * any loading state it shows must be ended elsewhere.
 */
package com.brileto.alingdu_parent.ui.feature.child.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.AidouListContract;

public class AiDouListPresenter extends AidouListContract.Presenter{
    @Override
    public void aidouListRequest(String openid, String page_no, String count) {
        // openid, page_no and count go to the model as strings, unchanged and unchecked, so the
        // caller is responsible for well-formed paging values.
        mRxManage.add(mModel.getAidouList(openid,page_no,count)
                .subscribe(new RxSubscriber<AidouListBean>(mContext,false) {
                    @Override
                    protected void _onNext(AidouListBean bean) {
                        mView.returnAidouList(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败"+message);
                    }
                })
        );
    }

}
