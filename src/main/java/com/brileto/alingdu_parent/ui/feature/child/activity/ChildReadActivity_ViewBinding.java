/*
 * Binds ChildReadActivity's two count labels, its record list (id irc_child_read) and its toolbar
 * (id toolbar) from a root view, and clears them in unbind through butterknife's Unbinder. A
 * lookup throws if an id is missing or has the wrong view type. unbind can run once: a second call
 * sees a null target and throws.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ChildReadActivity_ViewBinding<T extends ChildReadActivity> implements Unbinder {
  protected T target;

  public ChildReadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must stay non-private in ChildReadActivity.
    target.tv_book_count = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tv_book_count'", TextView.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_child_read, "field 'mIRecyclerView'", IRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_book_count = null;
    target.tv_text_count = null;
    target.mIRecyclerView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
