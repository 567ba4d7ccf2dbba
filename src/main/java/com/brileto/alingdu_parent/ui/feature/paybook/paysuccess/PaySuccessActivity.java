package com.brileto.alingdu_parent.ui.feature.paybook.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    ImageView ivBack;
    Button btBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
