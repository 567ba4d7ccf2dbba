/*
 * Fetches MyVideoCommentBean data for a GetMessageBean query through Api.getDefault, with the
 * shared cache-control value and app code passed first. It returns the Observable after an
 * identity map and RxSchedulers.io_main().
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.child.contract.MyCommentContract;

import rx.Observable;
import rx.functions.Func1;

public class MyCommentModel implements MyCommentContract.Model {
    @Override
    public Observable<MyVideoCommentBean> getCommentMessage(GetMessageBean getMessageBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getCommentMessage(Api.getCacheControl(),AppApplication.getCode(),getMessageBean)
                .map(new Func1<MyVideoCommentBean, MyVideoCommentBean>() {
                    // Returns the bean untouched, so subscribers see the parsed response as is.
                    @Override
                    public MyVideoCommentBean call(MyVideoCommentBean baseresponse) {
                        return baseresponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
