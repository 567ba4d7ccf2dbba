/*
 * Connects the sixteen view fields of MyChildActivity to the views with matching ids in the
 * source, and releases them again. bind finds each id with findRequiredView and casts the view to
 * the field's declared type. ButterKnife reports the quoted field name when a view is missing or
 * has the wrong type. unbind sets the same sixteen fields back to null.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

/**
 * Typed to MyChildActivity or a subclass, so bind can assign the package-visible fields directly.
 */
public class MyChildActivity$$ViewBinder<T extends MyChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The id scr_my_child fills the field named mScrollView; the description quotes the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.scr_my_child, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scr_my_child, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_bind_child, "field 'll_bind_child'");
    target.ll_bind_child = finder.castView(view, R.id.ll_bind_child, "field 'll_bind_child'");
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'bt_bind'");
    target.bt_bind = finder.castView(view, R.id.bt_bind, "field 'bt_bind'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'");
    target.tv_teacher = finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_login_number, "field 'tv_login_number'");
    target.tv_login_number = finder.castView(view, R.id.tv_login_number, "field 'tv_login_number'");
    view = finder.findRequiredView(source, R.id.tv_login_password, "field 'tv_login_password'");
    target.tv_login_password = finder.castView(view, R.id.tv_login_password, "field 'tv_login_password'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'");
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    // rl is the anchor the activity uses to drop the child chooser below.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // iv_eye shows the password visibility icon, while rl_eye around it is the view that takes the
    // click.
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'iv_eye'");
    target.iv_eye = finder.castView(view, R.id.iv_eye, "field 'iv_eye'");
    view = finder.findRequiredView(source, R.id.rl_eye, "field 'rl_eye'");
    target.rl_eye = finder.castView(view, R.id.rl_eye, "field 'rl_eye'");
    // rl_select is the click target that opens the child chooser; iv_select is bound separately.
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rl_select'");
    target.rl_select = finder.castView(view, R.id.rl_select, "field 'rl_select'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.mScrollView = null;
    target.ll_bind_child = null;
    target.bt_bind = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_address = null;
    target.tv_class = null;
    target.tv_teacher = null;
    target.tv_login_number = null;
    target.tv_login_password = null;
    target.iv_select = null;
    target.rl = null;
    target.iv_eye = null;
    target.rl_eye = null;
    target.rl_select = null;
  }
}
