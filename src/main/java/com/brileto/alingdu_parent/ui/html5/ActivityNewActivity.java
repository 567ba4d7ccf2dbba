package com.brileto.alingdu_parent.ui.html5;

import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 首页轮播图的活动网页 (bannerUrl)
 */
public class ActivityNewActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("活动", getIntent().getStringExtra("bannerUrl"));
    }
}
