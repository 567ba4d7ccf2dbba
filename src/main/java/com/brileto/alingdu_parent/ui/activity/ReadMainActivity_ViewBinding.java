package com.brileto.alingdu_parent.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

/**
 * ButterKnife 8.5.1 binding of ReadMainActivity (missing from the source): the toolbar and the list of tasks.
 */
public class ReadMainActivity_ViewBinding<T extends ReadMainActivity> implements Unbinder {
  protected T target;

  public ReadMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_readmain, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIRecyclerView = null;

    this.target = null;
  }
}
