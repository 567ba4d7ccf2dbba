package com.brileto.alingdu_parent.ui.feature.aboutus;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 关于爱领读
 */
public class AboutActivity extends UserAgreementActivity {

    @Override
    public void initView() {
        showPage("关于爱领读", getString(R.string.base_url) + "html/about.html");
    }
}
