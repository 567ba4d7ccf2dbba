/*
 * Declares the order-screen contract: what the view receives (an order list, or the result of
 * removing an order), what the model supplies as Observables for those two requests, and a
 * presenter base that binds the two. MyOrderPresenter extends that base and the activity
 * implements the view side.
 */
package com.brileto.alingdu_parent.ui.feature.myorder;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.GetRemoveOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;

import rx.Observable;

public interface MyOrderContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseView {
        void returnMyOrderList(MyOrderList myOrderList);
        void returnRemoveOrder(BaseResponse response);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends BaseModel {
        Observable<MyOrderList> getMyOrderList(MyOrderBean myOrderBean);
        Observable<BaseResponse> removeOrder(GetRemoveOrderBean getRemoveOrderBean);

    }

    /**
     * Ties the presenter base to this contract's view and model types so subclasses see them with
     * those types.
     */
    class Presenter extends BasePresenter<MyOrderContract.View, MyOrderContract.Model> {
    }
}
