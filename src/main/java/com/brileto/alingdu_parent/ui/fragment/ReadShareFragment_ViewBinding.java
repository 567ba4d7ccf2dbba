/*
 * Binds four views from the fragment's layout. The constructor looks up each view by id in the
 * source view, casts it to the field's type, and stores it in the matching fragment field. unbind
 * sets those fields back to null and may run only once.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.MessageEditText;

public class ReadShareFragment_ViewBinding<T extends ReadShareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReadShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'mIRecyclerView'", IRecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.et_message = null;
    target.tv_send = null;
    target.rl_foot_bar = null;

    this.target = null;
  }
}
