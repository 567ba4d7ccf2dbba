/*
 * Shows how many beans were bought and the current time, and closes the charge flow when the back
 * button is tapped. The count arrives in the "buyNum" extra that the charge screen writes.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;

/**
 * @ Describe 爱豆充值成功
 */
public class ChargeSucceedActivity extends BaseActivity {

    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.bt_back)
    Button bt_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargesucceed;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Defaults to 0 when the screen starts without the "buyNum" extra, so the label then reads
        // "0".
        int buyNum = getIntent().getIntExtra("buyNum", 0);
        tv_num.setText(buyNum + "");
        // The time shown is when this screen opens, formatted with TimeUtil's
        // year-month-day-hour-minute pattern.
        tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, System.currentTimeMillis()));
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Besides finishing itself, it asks AppManager to finish the charge activity by
                // class, so one tap closes both screens of the flow.
                AppManager.getAppManager().finishActivity(AiDouChargeActivity.class);
            }
        });
    }
}
