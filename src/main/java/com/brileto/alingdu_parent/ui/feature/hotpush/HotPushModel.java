/*
 * Requests book detail from the API service for a request bean. It passes each response through an
 * identity map, then through RxSchedulers.io_main, and returns the Observable for the presenter to
 * subscribe to.
 */
package com.brileto.alingdu_parent.ui.feature.hotpush;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetBookDetailBean;
import com.brileto.alingdu_parent.bean.HotPushBookDetail;

import rx.Observable;
import rx.functions.Func1;

public class HotPushModel implements HotPushContract.Model {
    @Override
    public Observable<HotPushBookDetail> bookDetail(GetBookDetailBean bean)
    {
        // getCode() is passed unchanged here, unlike the String concatenation in CourseListModel.
        return Api.getDefault(0, AppApplication.getAppContext(), "2001").bookDetail(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<HotPushBookDetail, HotPushBookDetail>() {
                    @Override
                    public HotPushBookDetail call(HotPushBookDetail hotPushBookDetail) {
                        // The map returns its input unchanged.
                        return hotPushBookDetail;
                    }
                }).compose(RxSchedulers.<HotPushBookDetail>io_main());
    }
}
