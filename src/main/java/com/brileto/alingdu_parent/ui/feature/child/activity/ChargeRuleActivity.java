package com.brileto.alingdu_parent.ui.feature.child.activity;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 爱豆充值服务协议
 */
public class ChargeRuleActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("爱豆充值服务协议", getString(R.string.base_url) + "html/chargeRule.html");
    }
}
