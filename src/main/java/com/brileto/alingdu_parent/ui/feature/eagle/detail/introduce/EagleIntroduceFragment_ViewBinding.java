/*
 * Wires the three @BindView fields of EagleIntroduceFragment to views in an inflated layout and
 * clears them again; the constructor binds, and unbind may run only once afterwards.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail.introduce;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class EagleIntroduceFragment_ViewBinding<T extends EagleIntroduceFragment> implements Unbinder {
  protected T target;

  public EagleIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.webView = null;
    target.scrollView = null;

    this.target = null;
  }
}
