/*
 * Declares the three roles of the home page screen: a Model whose methods each return an rx
 * Observable for one server request, a View with one callback per result, and an abstract
 * Presenter tied to both through BasePresenter. A presenter calls a Model method, subscribes, and
 * passes the emitted bean to the matching View callback, so a new request needs a member in both
 * interfaces.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.HotBookList;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.RollActivityBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.TokenBean;

import java.util.List;

import rx.Observable;

public interface HomePageContract {
    /**
     * HomePageModel implements every method here; callers subscribe to the returned Observables to
     * get results.
     */
    interface Model extends BaseModel {
        Observable<BaseResponse> award(AwardBean awardBean);

        Observable<AwardBeanConfig> awardNumNew(Object object);

        Observable<BaseResponse<List<String>>> queryAwardNum(String pil);

        Observable<BaseResponse<List<String>>> getAwardInfo(String token);

        Observable<RollActivityBean> getRollActivity(TokenBean token);

        Observable<BeanCount> getBeanCount(String token);

        Observable<MessageUnreadBean> getMessageUnread(String token);

        Observable<MyChildBean> getMyChild(String token);

        Observable<Statistic> setTime(GetTimeBean getTimeBean);

        Observable<SchoolMagazine> schoolMagazine(String pil);

        Observable<HotBookList> getHotPushBook(String pil);

    }

    /**
     * Each callback receives what one Model method emits; for example, returnAwardNum gets the
     * result of queryAwardNum. Error display uses showErrorTip, which comes from BaseView.
     */
    interface View extends BaseView {
        void returnMessageUnread(MessageUnreadBean messageUnreadBean);

        void returnMyChild(MyChildBean myChildBean);

        void returnTimeResult(Statistic statistic);

        void returnAward(BaseResponse baseResponse);

        void returnSchoolMagazine(SchoolMagazine schoolMagazine);

        void returnAwardNum(BaseResponse<List<String>> baseResponse);

        void returnAwardNumNew(AwardBeanConfig awardBean);


        void returnAwardInfo(BaseResponse<List<String>> baseResponse);

        void returnRollActivity(RollActivityBean rollActivityBean);

        void returnBeanCount(BeanCount beanCount);

        void returnHotPushBook(HotBookList hotBookList);
    }

    /**
     * Adds no members; it only fixes BasePresenter's type arguments, so subclasses such as
     * HomePagePresenter see mView and mModel as this contract's types.
     */
    abstract class Presenter extends BasePresenter<HomePageContract.View, HomePageContract.Model> {
    }
}
