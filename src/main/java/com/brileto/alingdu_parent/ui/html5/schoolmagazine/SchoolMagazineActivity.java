package com.brileto.alingdu_parent.ui.html5.schoolmagazine;

import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 校刊: 学校校刊的网页
 */
public class SchoolMagazineActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage(getIntent().getStringExtra("shareTitle"), getIntent().getStringExtra("shareUrl"));
    }
}
