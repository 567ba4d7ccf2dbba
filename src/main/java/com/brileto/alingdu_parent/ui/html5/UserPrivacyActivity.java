package com.brileto.alingdu_parent.ui.html5;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 隐私政策
 */
public class UserPrivacyActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("隐私政策", getString(R.string.base_url) + "html/userPrivacy.html");
    }
}
