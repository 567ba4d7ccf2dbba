package com.brileto.alingdu_parent.ui.html5.eagle;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 雷鹰计划轮播图的网页 (linkUrl)
 */
public class EagleBannerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, "雷鹰计划", getIntent().getStringExtra("linkUrl"));
    }
}
