package com.brileto.alingdu_parent.ui.feature.paybook.address.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;

/**
 * 修改收货地址: 列表传来 addressId, name, phone, address
 */
public class ModifyAddressActivity extends BaseActivity<ModifyAddressPresenter, ModifyAddressModel> implements ModifyAddressContract.View {
    ImageView ivBack;
    RelativeLayout rlToolbar;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    Button btOk;
    private int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        addressId = getIntent().getIntExtra("addressId", 0);
        etName.setText(getIntent().getStringExtra("name"));
        etPhone.setText(getIntent().getStringExtra("phone"));
        etAddress.setText(getIntent().getStringExtra("address"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_ok:
                mPresenter.ModifyAddress(new AddNewAddressBean(SPUtils.getSharedStringData(this, "TOKEN"), addressId,
                        etAddress.getText().toString().trim(), etName.getText().toString().trim(), etPhone.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void returnModifyAddress(BaseResponse<String> result) {
        ToastUitl.showShort(result.msg);
        RxBus.getInstance().post("success_address", true);
        finish();
    }

    @Override
    public void returnErrorTip(String message) {
        ToastUitl.showShort(message);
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
