/*
 * Builds the recitation task request. It obtains the default Api service with the fixed arguments
 * shown and sends the cache-control value, the app code and the request bean. It maps each list
 * through unchanged and then applies the shared io_main transformer before returning the
 * Observable.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetChineseHomeworkBean;
import com.brileto.alingdu_parent.bean.ReciteTaskList;

import rx.Observable;
import rx.functions.Func1;

public class ChineseHomeworkModel implements ChineseHomeworkContract.Model {
    public ChineseHomeworkModel() {
    }

    @Override
    public Observable<ReciteTaskList> getReciteTask(GetChineseHomeworkBean getChineseHomeworkBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2001")
                .getReciteTask1(Api.getCacheControl(),AppApplication.getCode(), getChineseHomeworkBean)
                .map(new Func1<ReciteTaskList, ReciteTaskList>() {
            @Override
            public ReciteTaskList call(ReciteTaskList list) {
                return list;
            }
        })
                .compose(RxSchedulers.io_main());
    }


}
