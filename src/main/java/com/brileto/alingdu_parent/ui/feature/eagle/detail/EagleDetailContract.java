/*
 * Defines the roles of the detail screen. Model turns a request bean into an Observable for the
 * detail or play-count call, View receives each result, and Presenter is bound to both through
 * BasePresenter's type parameters.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.bean.PlayCountBean;

import rx.Observable;

public interface EagleDetailContract {
    interface Model extends BaseModel{
        Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean);
        //播放量
        Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean);
    }
    interface View extends BaseView{
        void returnEagleDetail(EagleDetail eagleDetail);
        //播放量
        void returnPlayCount(BaseResponse baseResponse);
    }
    /**
     * Declares no methods of its own; EagleDetailPresenter supplies the request methods.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
