package com.brileto.alingdu_parent.ui.html5;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("帮助中心", getString(R.string.base_url) + "html/helpCenter.html");
    }
}
