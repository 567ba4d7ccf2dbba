package com.brileto.alingdu_parent.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ParentBean;

import rx.Observable;

/**
 * @description 我的: 家长资料, 修改头像
 */
public interface MineContract {
    interface Model extends BaseModel {
        Observable<ParentBean> getParentInfo(String parentId);

        Observable<BaseResponse> updateHeader(ChangeHeaderBean bean);

        Observable<BeanCount> getBeanCount(String parentId);
    }

    interface View extends BaseView {
        void returnParentBean(ParentBean parentBean);

        void returnUpdateHeader(BaseResponse response);

        void returnBeanCount(BeanCount beanCount);
    }

    abstract class Presenter extends BasePresenter<MineContract.View, MineContract.Model> {
        public abstract void parentBeanRequest(String parentId);

        public abstract void updateHeaderRequest(ChangeHeaderBean bean);
    }
}
