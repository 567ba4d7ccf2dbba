/*
 * Connects ReadCountActivity's tv_choose, rl_top and mIRecyclerView fields to the views with
 * matching ids under the given root, and clears them on unbind. A lookup throws if its id is
 * missing or the view has another type. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ReadCountActivity_ViewBinding<T extends ReadCountActivity> implements Unbinder {
  protected T target;

  public ReadCountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // mIRecyclerView maps to the id irc_read_count.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_read_count, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.tv_choose = null;
    target.rl_top = null;
    target.mIRecyclerView = null;

    this.target = null;
  }
}
