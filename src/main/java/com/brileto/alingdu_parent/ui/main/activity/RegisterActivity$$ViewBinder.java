/*
 * Copies views from a layout into the fields of a RegisterActivity and clears them again. bind
 * looks up each view by its resource id on the given source and casts it to the field's type.
 * unbind sets the same eleven fields back to null. bind must run before the activity touches those
 * fields, and after unbind they are null.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair finds the view by id, failing with the
        // quoted field description if the id is absent, then casts it to the declared widget type.
        // A layout that lacks any of these ids, or holds a different widget type under one, stops
        // binding at that field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) finder.castView(view, R.id.et_code, "field 'et_code'");
        view = (View) finder.findRequiredView(source, R.id.bt_getCode, "field 'bt_getCode'");
        target.bt_getCode = (Button) finder.castView(view, R.id.bt_getCode, "field 'bt_getCode'");
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
        view = (View) finder.findRequiredView(source, R.id.et_confirm, "field 'et_confirm'");
        target.et_confirm = (EditText) finder.castView(view, R.id.et_confirm, "field 'et_confirm'");
        view = (View) finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
        target.cb_agreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement'");
        target.tv_user_agreement = (TextView) finder.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'");
        view = (View) finder.findRequiredView(source, R.id.bt_register, "field 'bt_register'");
        target.bt_register = (Button) finder.castView(view, R.id.bt_register, "field 'bt_register'");
        view = (View) finder.findRequiredView(source, R.id.iv_father, "field 'iv_father'");
        target.iv_father = (ImageView) finder.castView(view, R.id.iv_father, "field 'iv_father'");
        view = (View) finder.findRequiredView(source, R.id.iv_mother, "field 'iv_mother'");
        target.iv_mother = (ImageView) finder.castView(view, R.id.iv_mother, "field 'iv_mother'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.et_phone = null;
        target.et_code = null;
        target.bt_getCode = null;
        target.et_password = null;
        target.et_confirm = null;
        target.cb_agreement = null;
        target.tv_user_agreement = null;
        target.bt_register = null;
        target.iv_father = null;
        target.iv_mother = null;
    }
}
