package com.brileto.alingdu_parent.ui.feature.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.ui.feature.login.LoginActivity;

/**
 * 引导页: 第一次进入时显示, 点击进入后去登录
 */
public class WelcomeActivity extends BaseActivity {

    RollPagerView roll_welcome;
    Button bt_enter;

    private int[] mImages = {R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        roll_welcome.setHintView(null);
        roll_welcome.setAdapter(new StaticPagerAdapter() {
            @Override
            public View getView(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageResource(mImages[position]);
                return view;
            }

            @Override
            public int getCount() {
                return mImages.length;
            }
        });
        bt_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经看过引导页, 下次直接进入登录页面
                SPUtils.setSharedBooleanData(WelcomeActivity.this, AppConstant.FIRST_ENTER, true);
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }
}
