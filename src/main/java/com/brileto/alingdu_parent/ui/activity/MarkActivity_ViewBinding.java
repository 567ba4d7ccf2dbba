/*
 * Connects MarkActivity's ten view fields to views found by id in a source view, and clears them
 * again. The constructor throws if any id is missing or has the wrong view type. unbind nulls
 * every field and the held target, and a second call throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class MarkActivity_ViewBinding<T extends MarkActivity> implements Unbinder {
  protected T target;

  public MarkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    // v1 and v2 are plain View fields, so they are looked up without a type cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; this guard turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_read = null;
    target.ll_mark = null;
    target.tv_read = null;
    target.tv_mark = null;
    target.v1 = null;
    target.v2 = null;
    target.vp = null;
    target.tv_choose_time = null;
    target.iv_back = null;
    target.rl_top = null;

    this.target = null;
  }
}
