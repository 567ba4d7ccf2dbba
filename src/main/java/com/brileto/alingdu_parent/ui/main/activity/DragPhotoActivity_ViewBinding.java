/*
 * Looks up the photo pager and the page label by id and type, and writes them into
 * DragPhotoActivity's fields. unbind nulls both fields and the target so the views can be
 * released; a second unbind call throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.FixMultiViewPager;

public class DragPhotoActivity_ViewBinding<T extends DragPhotoActivity> implements Unbinder {
  protected T target;

  public DragPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pic_viewpager, "field 'mViewPager'", FixMultiViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.tv_page = null;

    this.target = null;
  }
}
