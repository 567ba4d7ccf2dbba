package com.brileto.alingdu_parent.ui.html5.eagle;

import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 雷鹰计划轮播图的网页 (linkUrl)
 */
public class EagleBannerActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("雷鹰计划", getIntent().getStringExtra("linkUrl"));
    }
}
