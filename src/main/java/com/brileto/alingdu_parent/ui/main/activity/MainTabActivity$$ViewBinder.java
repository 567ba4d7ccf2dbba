/*
 * Connects a MainTabActivity to the five tab container views in its layout. bind looks up each
 * tab_layout id in source and stores the view in the matching field. unbind sets the same five
 * fields back to null.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class MainTabActivity$$ViewBinder<T extends com.brileto.alingdu_parent.ui.main.activity.MainTabActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails with the quoted field name in its message
   * if the layout lacks that id. castView then converts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout1, "field 'tab_layout1'");
    target.tab_layout1 = finder.castView(view, R.id.tab_layout1, "field 'tab_layout1'");
    view = finder.findRequiredView(source, R.id.tab_layout2, "field 'tab_layout2'");
    target.tab_layout2 = finder.castView(view, R.id.tab_layout2, "field 'tab_layout2'");
    view = finder.findRequiredView(source, R.id.tab_layout3, "field 'tab_layout3'");
    target.tab_layout3 = finder.castView(view, R.id.tab_layout3, "field 'tab_layout3'");
    view = finder.findRequiredView(source, R.id.tab_layout4, "field 'tab_layout4'");
    target.tab_layout4 = finder.castView(view, R.id.tab_layout4, "field 'tab_layout4'");
    view = finder.findRequiredView(source, R.id.tab_layout5, "field 'tab_layout5'");
    target.tab_layout5 = finder.castView(view, R.id.tab_layout5, "field 'tab_layout5'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.tab_layout1 = null;
    target.tab_layout2 = null;
    target.tab_layout3 = null;
    target.tab_layout4 = null;
    target.tab_layout5 = null;
  }
}
