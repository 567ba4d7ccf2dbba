/*
 * Connects LoginActivity's seven view fields to the views with matching resource ids, and clears
 * them again. bind looks up each id in the given source through the ButterKnife Finder and casts
 * the view to the field's type; unbind sets every field back to null.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout; castView does the same when the view has a different type.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = (Button) finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = (EditText) finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'll_register'");
    target.ll_register = (LinearLayout) finder.castView(view, R.id.ll_register, "field 'll_register'");
    view = finder.findRequiredView(source, R.id.ll_forget, "field 'll_forget'");
    target.ll_forget = (LinearLayout) finder.castView(view, R.id.ll_forget, "field 'll_forget'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once binding ends.
    target.bt_login = null;
    target.et_username = null;
    target.et_password = null;
    target.ll_register = null;
    target.ll_forget = null;
    target.iv1 = null;
    target.iv2 = null;
  }
}
