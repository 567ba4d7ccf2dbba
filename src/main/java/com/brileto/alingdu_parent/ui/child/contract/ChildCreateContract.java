/*
 * Declares the view, model and presenter roles for two requests: fetching a share list from a
 * GetShareListBean and posting a comment from a CommentBean.
 */
package com.brileto.alingdu_parent.ui.child.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.ShareListBean;

import rx.Observable;

public interface ChildCreateContract {
    interface View extends BaseView {
        void returnShareList(ShareListBean shareListBean);
        /**
         * The comment result is a plain BaseResponse, while the share list has its own
         * ShareListBean type.
         */
        void returnComment(BaseResponse baseResponse);
    }
    interface Model extends BaseModel {
        /**
         * On the Model side the share list call is named getReadShare and pairs with the
         * presenter's shareListRequest.
         */
        Observable<ShareListBean> getReadShare(GetShareListBean getShareListBean);
        Observable<BaseResponse> comment(CommentBean commentBean);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void shareListRequest(GetShareListBean getShareListBean);
        public abstract void commentRequest(CommentBean commentBean);
    }
}
