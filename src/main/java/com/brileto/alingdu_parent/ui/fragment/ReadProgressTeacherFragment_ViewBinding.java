/*
 * Looks up the recycler view and the empty-state layout by id in the root view and assigns them to
 * the fragment's irecyclerView and rlEmpty fields. unbind nulls both fields and drops the target
 * reference.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ReadProgressTeacherFragment_ViewBinding<T extends ReadProgressTeacherFragment> implements Unbinder {
  protected T target;

  public ReadProgressTeacherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the view or the view is not of the expected type.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
