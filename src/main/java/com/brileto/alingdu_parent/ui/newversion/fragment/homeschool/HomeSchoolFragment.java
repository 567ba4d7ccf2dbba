package com.brileto.alingdu_parent.ui.newversion.fragment.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.ui.fragment.NewsFragment;
import com.brileto.alingdu_parent.ui.html5.schoolmagazine.SchoolMagazineActivity;

/**
 * Describe：家校页面: 校刊, 教育资讯
 */
public class HomeSchoolFragment extends BaseFragment<HomeSchoolPresenter, HomeSchoolModel> implements HomeSchoolContract.View {
    RelativeLayout rlSchoolMagazine;
    LinearLayout llEducationInfo;

    private String school_shareUrl;
    private String school_shareTitle;
    private String school_shareContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homeschool;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mPresenter.schoolMagazine(AppApplication.getToken());
    }

    @Override
    public void returnSchoolMagazine(SchoolMagazine bean) {
        LogUtils.loge("获取校刊 = " + bean);
        school_shareUrl = bean.data.shareUrl;
        school_shareContent = bean.data.shareContent;
        school_shareTitle = bean.data.shareTitle;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_schoolMagazine:
                startActivity(new Intent(getActivity(), SchoolMagazineActivity.class)
                        .putExtra("shareUrl", school_shareUrl)
                        .putExtra("shareTitle", school_shareTitle)
                        .putExtra("shareContent", school_shareContent));
                break;
            case R.id.ll_educationInfo:
                getChildFragmentManager().beginTransaction().replace(R.id.fl_news, new NewsFragment()).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
