/*
 * Looks up each view that MarkActivity marks with @Bind in the source, by resource id, and stores
 * it in the matching field of the target; unbind clears the same eight fields.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class MarkActivity$$ViewBinder<T extends MarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every id used here must exist in that layout; castView then converts the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_read, "field 'll_read'");
    target.ll_read = finder.castView(view, R.id.ll_read, "field 'll_read'");
    view = finder.findRequiredView(source, R.id.ll_mark, "field 'll_mark'");
    target.ll_mark = finder.castView(view, R.id.ll_mark, "field 'll_mark'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read'");
    target.tv_read = finder.castView(view, R.id.tv_read, "field 'tv_read'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    // v1 and v2 are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tv_choose_time'");
    target.tv_choose_time = finder.castView(view, R.id.tv_choose_time, "field 'tv_choose_time'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views once they are unbound.
    target.ll_read = null;
    target.ll_mark = null;
    target.tv_read = null;
    target.tv_mark = null;
    target.v1 = null;
    target.v2 = null;
    target.vp = null;
    target.tv_choose_time = null;
  }
}
