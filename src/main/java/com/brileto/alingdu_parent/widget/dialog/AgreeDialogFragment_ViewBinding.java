/*
 * ButterKnife binding that fills three view fields of an AgreeDialogFragment from a root view.
 * unbind clears them, and it can run only once.
 */
package com.brileto.alingdu_parent.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class AgreeDialogFragment_ViewBinding<T extends AgreeDialogFragment> implements Unbinder {
  protected T target;

  public AgreeDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in that error.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_container = null;
    target.progressBar = null;
    target.rlLayout = null;

    this.target = null;
  }
}
