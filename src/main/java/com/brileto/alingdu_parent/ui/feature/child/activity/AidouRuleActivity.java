package com.brileto.alingdu_parent.ui.feature.child.activity;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 爱豆规则
 */
public class AidouRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, "爱豆规则", getString(R.string.base_url) + "html/aidouRule.html");
    }
}
