package com.brileto.alingdu_parent.ui.feature.child.activity;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 爱豆规则
 */
public class AidouRuleActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("爱豆规则", getString(R.string.base_url) + "html/aidouRule.html");
    }
}
