/*
 * Looks up the add-address views in the source view, stores them in the target's fields and wires
 * clicks through ButterKnife's Utils. The back image and the OK button both call
 * target.onViewClicked, which must tell them apart by the view it receives. unbind undoes all of
 * this and can run only once.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.address.addaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view2131230995;

    private View view2131230800;

    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field if the layout lacks iv_back, so a
        // layout mismatch fails at binding time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230995 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.btOk = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;

        // The listeners are removed so the views stop referencing the activity through target.
        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;

        this.target = null;
    }
}
