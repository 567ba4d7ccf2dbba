package com.brileto.alingdu_parent.ui.html5;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.UserAgreementActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        UserAgreementActivity.showPage(this, "帮助中心", getString(R.string.base_url) + "html/helpCenter.html");
    }
}
