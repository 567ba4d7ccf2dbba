/*
 * Fetches ChildReadBean data for a GetChildReadBean query through Api.getDefault, adding the
 * shared cache-control value and app code. It returns the Observable with RxSchedulers.io_main()
 * applied after an identity map.
 */
package com.brileto.alingdu_parent.ui.child.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.alingdu_parent.api.Api;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.ui.child.contract.ChildReadContract;

import rx.Observable;
import rx.functions.Func1;

public class ChildReadModel implements ChildReadContract.Model{
    /**
     * The bean is forwarded as given, and a null bean is not checked here.
     */
    @Override
    public Observable<ChildReadBean> getChildRead(GetChildReadBean getChildReadBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"1003").getChildRead(Api.getCacheControl(),AppApplication.getCode(),getChildReadBean)
                .map(new Func1<ChildReadBean, ChildReadBean>() {
                    @Override
                    public ChildReadBean call(ChildReadBean baseresponse) {
                        return baseresponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
