/*
 * Binds the success screen's count label, time label and back button to their layout ids, and
 * nulls them again in unbind. Each lookup passes the field's name, so the failure message for a
 * missing id or a wrong widget type names that field.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class ChargeSucceedActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.child.activity.ChargeSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'bt_back'");
    target.bt_back = finder.castView(view, R.id.bt_back, "field 'bt_back'");
  }

  @Override
  public void unbind(T target) {
    target.tv_num = null;
    target.tv_time = null;
    target.bt_back = null;
  }
}
