/*
 * Binds MyAidouActivity's back button, rule text and list view from the source by id, and clears
 * all three again on unbind.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class MyAidouActivity$$ViewBinder<T extends MyAidouActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    // The id is irc_my_aidou while the field is irc_myaidou; the quoted string names the field, so
    // a missing view is reported under the field name.
    view = finder.findRequiredView(source, R.id.irc_my_aidou, "field 'irc_myaidou'");
    target.irc_myaidou = finder.castView(view, R.id.irc_my_aidou, "field 'irc_myaidou'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_rule = null;
    target.irc_myaidou = null;
  }
}
