package com.brileto.alingdu_parent.ui.feature.aboutus;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 关于爱领读
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, "关于爱领读", getString(R.string.base_url) + "html/about.html");
    }
}
