/*
 * Looks up sixteen views in the source view by id and assigns them to the activity's
 * package-visible fields. unbind sets all of them, and its own target reference, to null.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class MyChildActivity_ViewBinding<T extends MyChildActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing or the view has another type, and the quoted field
   * name appears in that error. Every field bound here is required.
   */
  public MyChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Field names and ids differ here: mScrollView is bound to R.id.scr_my_child, and further down
    // tvSchool to R.id.tv_school. Renaming either a field or an id means changing this mapping
    // too.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scr_my_child, "field 'mScrollView'", ScrollView.class);
    target.ll_bind_child = Utils.findRequiredViewAsType(source, R.id.ll_bind_child, "field 'll_bind_child'", LinearLayout.class);
    target.bt_bind = Utils.findRequiredViewAsType(source, R.id.bt_bind, "field 'bt_bind'", Button.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_login_number = Utils.findRequiredViewAsType(source, R.id.tv_login_number, "field 'tv_login_number'", TextView.class);
    target.tv_login_password = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tv_login_password'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    target.rl_eye = Utils.findRequiredViewAsType(source, R.id.rl_eye, "field 'rl_eye'", RelativeLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvSchool = null;

    // Clearing the reference last marks this binding as released and stops it from holding on to
    // the activity.
    this.target = null;
  }
}
