package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeNickname;
import com.brileto.alingdu_parent.ui.feature.mine.contract.ChangeNickContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.ChangeNickPresenter;
import com.brileto.alingdu_parent.ui.model.ChangeNickModel;

/**
 * 修改昵称
 */
public class ChangeNicknameActivity extends BaseActivity<ChangeNickPresenter, ChangeNickModel> implements ChangeNickContract.View {
    private EditText et_nickname;
    private String mNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changenickname;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        et_nickname.setText(getIntent().getStringExtra("nick"));
        findViewById(R.id.bt_keep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNickname = et_nickname.getText().toString().trim();
                mPresenter.updateNickRequest(new ChangeNickname(mNickname, AppApplication.getToken()));
            }
        });
    }

    @Override
    public void returnUpdateNick(BaseResponse response) {
        ToastUitl.showShort(response.msg);
        /** 通知用户信息已更新*/
        RxBus.getInstance().post("update_user", mNickname);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
