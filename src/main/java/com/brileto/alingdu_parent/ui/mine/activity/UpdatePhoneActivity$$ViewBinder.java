/*
 * Connects the five widgets of the phone-change screen to UpdatePhoneActivity's package-visible
 * fields, then clears them again. bind looks up each view by id in the given source and casts it
 * to the field's type. unbind sets the same five fields back to null.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // findRequiredView reports a missing view using the quoted field description, so every id
        // here must exist in whatever layout the source holds.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) finder.castView(view, R.id.et_code, "field 'et_code'");
        view = (View) finder.findRequiredView(source, R.id.bt_getCode, "field 'bt_getCode'");
        target.bt_getCode = (Button) finder.castView(view, R.id.bt_getCode, "field 'bt_getCode'");
        view = (View) finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
        target.bt_confirm = (Button) finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    }

    @Override
    public void unbind(T target)
    {
        // After unbind, any later access to these fields in the activity sees null.
        target.mToolbar = null;
        target.et_code = null;
        target.bt_getCode = null;
        target.bt_confirm = null;
        target.et_phone = null;
    }
}
