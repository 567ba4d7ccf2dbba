package com.brileto.alingdu_parent.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.ui.main.contract.MineContract;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void parentBeanRequest(String parentId) {
        mRxManage.add(mModel.getParentInfo(parentId)
                .subscribe(new RxSubscriber<ParentBean>(mContext, false) {
                    @Override
                    protected void _onNext(ParentBean parentBean) {
                        mView.returnParentBean(parentBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }

    @Override
    public void updateHeaderRequest(ChangeHeaderBean bean) {
        mRxManage.add(mModel.updateHeader(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnUpdateHeader(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));
    }
}
