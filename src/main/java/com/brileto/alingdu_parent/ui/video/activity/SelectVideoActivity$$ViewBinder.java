/*
 * Binds and releases the single view field that SelectVideoActivity uses, the list_image container
 * held in mLinearLayout.
 */
package com.brileto.alingdu_parent.ui.video.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class SelectVideoActivity$$ViewBinder<T extends SelectVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView receives the field description so that a missing list_image view can be
    // reported by name.
    view = finder.findRequiredView(source, R.id.list_image, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.list_image, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    // Clearing the field on unbind drops the activity's reference to the layout.
    target.mLinearLayout = null;
  }
}
