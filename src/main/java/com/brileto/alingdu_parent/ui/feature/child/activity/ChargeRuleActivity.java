package com.brileto.alingdu_parent.ui.feature.child.activity;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 爱豆充值服务协议
 */
public class ChargeRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, "爱豆充值服务协议", getString(R.string.base_url) + "html/chargeRule.html");
    }
}
