/*
 * Declares the "my videos" screen's two calls on the common MVP bases. getMyVideo takes paging or
 * filter data in a GetMyVideoBean and yields a MyNewVideoBean for returnMyVideo; that is the bean
 * whose list MyVideoAdapter binds. deleteVideo takes a DeleteVideoBean and yields a BaseResponse
 * for returnDelete.
 */
package com.brileto.alingdu_parent.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;

import rx.Observable;

/**
 *
 * @description 我的视频列表
 *              删除视频
 */

public interface MyVideoContract {
    interface Model extends BaseModel {
        Observable<MyNewVideoBean> getMyVideo(GetMyVideoBean getMyVideoBean);

        Observable<BaseResponse> deleteVideo(DeleteVideoBean deleteVideoBean);
    }

    interface View extends BaseView {
        void returnMyVideo(MyNewVideoBean myNewVideoBean);

        void returnDelete(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void myVideoRequest(GetMyVideoBean getMyVideoBean);

        /**
         * This request pairs with the RemoveTran that MyVideoAdapter posts on the "delete" tag,
         * since both carry a video id to remove.
         */
        public abstract void deleteRequest(DeleteVideoBean deleteVideoBean);
    }
}
