/*
 * Binds the seven view fields of UserInfoActivity to views found by id under the given source
 * view, and sets them back to null on unbind. findRequiredViewAsType throws when an id is missing
 * or its view has another type, naming the field in the message. Binding has to happen before
 * initView, which uses these fields.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve any subclass of UserInfoActivity.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  protected T target;

  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.ll_change_header = Utils.findRequiredViewAsType(source, R.id.ll_change_header, "field 'll_change_header'", LinearLayout.class);
    target.ll_change_nickname = Utils.findRequiredViewAsType(source, R.id.ll_change_nickname, "field 'll_change_nickname'", LinearLayout.class);
    target.ll_change_password = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'll_change_password'", LinearLayout.class);
    target.ll_change_phone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'll_change_phone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops this binding's references to the views.
    target.mToolbar = null;
    target.mCircleImageView = null;
    target.tv_nickname = null;
    target.ll_change_header = null;
    target.ll_change_nickname = null;
    target.ll_change_password = null;
    target.ll_change_phone = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
