/*
 * Wraps three child-account requests as Observables built on the same Api client: listing a user's
 * children, changing a binding and binding a student. Each method passes the cache-control value
 * and AppApplication.getCode() before its own arguments, keeps the response as is in map, and ends
 * with the RxSchedulers io_main transformer, so callers only subscribe. The class keeps no fields,
 * so the three calls are independent and can be made in any order.
 */
package com.brileto.alingdu_parent.ui.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.ChildBindDataBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyChildContract;

import rx.Observable;
import rx.functions.Func1;

public class MyChildModel implements MyChildContract.Model {
    /**
     * The map returns the MyChildBean untouched, so any change to how the response is read belongs
     * in the bean, not here.
     */
    @Override
    public Observable<MyChildBean> getMyChild(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .getMyChild(Api.getCacheControl(), AppApplication.getCode(), userId)
                .map(new Func1<MyChildBean, MyChildBean>() {
                    @Override
                    public MyChildBean call(MyChildBean childBean) {
                        return childBean;
                    }
                })
                .compose(RxSchedulers.<MyChildBean>io_main());

    }

    /**
     * The whole ChangeBindBean goes to the Api call as one argument, and only a BaseResponse comes
     * back, so callers learn the outcome from that response alone.
     */
    @Override
    public Observable<BaseResponse> changeBind(ChangeBindBean bindBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .changeBind(Api.getCacheControl(), AppApplication.getCode(), bindBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse changeBind) {
                        return changeBind;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Only the studentId is sent. The result is a ChildBindDataBean rather than a bare
     * BaseResponse, so it carries more than a status.
     */
    @Override
    public Observable<ChildBindDataBean> childBind(String studentId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2001")
                .childBind(Api.getCacheControl(), AppApplication.getCode(), studentId)
                .map(new Func1<ChildBindDataBean, ChildBindDataBean>() {
                    @Override
                    public ChildBindDataBean call(ChildBindDataBean childBindBean) {
                        return childBindBean;
                    }
                })
                .compose(RxSchedulers.<ChildBindDataBean>io_main());
    }
}
