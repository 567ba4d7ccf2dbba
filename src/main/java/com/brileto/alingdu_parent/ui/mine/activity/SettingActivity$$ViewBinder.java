/*
 * Looks up each of the settings screen's views by id in the inflated layout, casts it to the
 * field's declared type and stores it on the activity. unbind sets the same eight fields back to
 * null. Every lookup is required, so a layout without one of these ids fails at bind time with the
 * field name from the description string, rather than leaving a null field behind.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'");
    target.ll_feedback = finder.castView(view, R.id.ll_feedback, "field 'll_feedback'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'll_clear_cache'");
    target.ll_clear_cache = finder.castView(view, R.id.ll_clear_cache, "field 'll_clear_cache'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'll_about'");
    target.ll_about = finder.castView(view, R.id.ll_about, "field 'll_about'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    target.tv_cacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    // The last lookup fills the logout button. Adding a bound field means adding a lookup here and
    // a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.bt_login_out, "field 'bt_login_out'");
    target.bt_login_out = finder.castView(view, R.id.bt_login_out, "field 'bt_login_out'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.ll_feedback = null;
    target.ll_check = null;
    target.ll_clear_cache = null;
    target.ll_share = null;
    target.ll_about = null;
    target.tv_cacheSize = null;
    target.bt_login_out = null;
  }
}
