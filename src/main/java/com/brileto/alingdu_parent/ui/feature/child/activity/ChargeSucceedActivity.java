/*
 * Shows a purchase confirmation: the count comes from the "buyNum" intent extra, and the time
 * shown is when the screen builds its views, not a time sent by the caller. initView uses all four
 * view fields, so ChargeSucceedActivity_ViewBinding must already have filled them.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.payaidou.AiDouChargeActivity;

public class ChargeSucceedActivity extends BaseActivity {

    TextView tv_num;
    TextView tv_time;
    Button bt_back;
    Toolbar mToolbar;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargesucceed;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断版本号，sdk>= 21时要做的事情
                if (Build.VERSION.SDK_INT >= 21) {
                    // On API 21 and above, finishAfterTransition lets an exit transition play.
                    // Older versions lack that method and just finish.
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // A missing extra shows 0. Appending "" passes a String, because setText(int) would treat
        // the number as a resource id.
        int buyNum = getIntent().getIntExtra("buyNum", 0);//接收支付的爱豆数量
        tv_num.setText(buyNum + "");
        tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM,
                System.currentTimeMillis()));
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and also asks AppManager to finish AiDouChargeActivity.
                finish();
                AppManager.getAppManager().finishActivity(AiDouChargeActivity.class);
            }
        });
    }




}
