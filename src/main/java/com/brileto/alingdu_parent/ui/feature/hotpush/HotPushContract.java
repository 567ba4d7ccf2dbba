/*
 * Defines the MVP contract for the book detail screen: the model returns book detail as an
 * Observable built from a request bean, the view receives it through returnBookDetail, and the
 * presenter links one view to one model.
 */
package com.brileto.alingdu_parent.ui.feature.hotpush;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.alingdu_parent.bean.GetBookDetailBean;
import com.brileto.alingdu_parent.bean.HotPushBookDetail;

import rx.Observable;

public interface HotPushContract {
    interface Model extends BaseModel {
        //获取热推接口
        Observable<HotPushBookDetail> bookDetail(GetBookDetailBean bean);
    }

    interface View extends BaseView {
        void returnBookDetail(HotPushBookDetail hotPushBookDetail);
    }

    abstract class Presenter extends BasePresenter<HotPushContract.View, HotPushContract.Model> {


    }
}
