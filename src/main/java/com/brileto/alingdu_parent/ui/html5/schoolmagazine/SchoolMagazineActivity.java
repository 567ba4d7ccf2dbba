package com.brileto.alingdu_parent.ui.html5.schoolmagazine;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 校刊: 学校校刊的网页
 */
public class SchoolMagazineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, getIntent().getStringExtra("shareTitle"), getIntent().getStringExtra("shareUrl"));
    }
}
