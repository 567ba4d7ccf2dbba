/*
 * ButterKnife binding for UserProtocolDialogFragment. It assigns the content, cancel and agree
 * views to the fragment's fields and attaches debouncing click listeners on cancel and agree that
 * call onViewClicked. It keeps its own references to the two clickable views so unbind can remove
 * their listeners after the target's fields are nulled.
 */
package com.brileto.alingdu_parent.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class UserProtocolDialogFragment_ViewBinding<T extends UserProtocolDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind clears target.tvCancel and target.tvAgree, yet still needs
   * these views to detach their listeners.
   */
  private View cancelView;
  private View agreeView;

  public UserProtocolDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up as a plain View first so the listener can be attached, then cast for the typed
    // field; both steps throw if the id is missing.
    View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    this.cancelView = cancelView;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap does not dismiss and
    // post the event twice.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View agreeView = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(agreeView, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    this.agreeView = agreeView;
    agreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvCancel = null;
    target.tvAgree = null;

    // Removing the listeners drops the views' link to the fragment through the anonymous listener.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;

    this.target = null;
  }
}
