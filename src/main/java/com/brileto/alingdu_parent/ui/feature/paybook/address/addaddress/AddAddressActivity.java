package com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AddNewAddress;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

/**
 * 新增收货地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter, AddAddressModel> implements AddAddressContract.View {
    ImageView ivBack;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    Button btOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                mPresenter.addNewAddress(new AddNewAddressBean(SPUtils.getSharedStringData(this, "TOKEN"),
                        etAddress.getText().toString().trim(), etName.getText().toString().trim(), etPhone.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void returnAddNewAddress(AddNewAddress entity) {
        ToastUitl.showShort(entity.msg);
        RxBus.getInstance().post("success_address", true);
        finish();
    }

    @Override
    public void returnErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
