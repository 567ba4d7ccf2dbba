/*
 * Subscribes to the model's school-magazine Observable and registers the subscription with
 * mRxManage. A successful result goes to the view through returnSchoolMagazine; a failure is only
 * logged, and the view gets no error callback.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.SchoolMagazine;

/**
 *Describe：学校信息页面数据请求
 */

public class HomeSchoolPresenter extends HomeSchoolContract.Presenter {


    public void schoolMagazine(String userCode) {
        mRxManage.add(mModel.schoolMagazine(userCode).subscribe(new RxSubscriber<SchoolMagazine>(mContext,false) {
            @Override
            protected void _onNext(SchoolMagazine schoolMagazine) {
                mView.returnSchoolMagazine(schoolMagazine);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
