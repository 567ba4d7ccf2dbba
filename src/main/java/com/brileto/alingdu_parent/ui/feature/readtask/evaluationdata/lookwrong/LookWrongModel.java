/*
 * Fetches the wrong-question list from the service returned by Api.getDefault. The call sends the
 * cache-control value, the application code as a string and the request bean, then applies the
 * io_main scheduler transformer before the presenter subscribes.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetWrongTestListBean;
import com.brileto.alingdu_parent.bean.WrongTestListBean;

import rx.Observable;
import rx.functions.Func1;

public class LookWrongModel implements LookWrongContract.Model {
    @Override
    public Observable<WrongTestListBean> getWrongTestList(GetWrongTestListBean getWrongTestListBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .getWrongTestList(Api.getCacheControl(), AppApplication.getCode()+"",getWrongTestListBean)
                .map(new Func1<WrongTestListBean, WrongTestListBean>() {
                    @Override
                    public WrongTestListBean call(WrongTestListBean wrongTestListBean) {
                        return wrongTestListBean;
                    }
                })
                .compose(RxSchedulers.<WrongTestListBean>io_main());
    }
}
