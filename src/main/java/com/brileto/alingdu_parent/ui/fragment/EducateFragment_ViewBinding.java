/*
 * Fills the fragment's two tab labels and its pager from a source view, and sets them back to null
 * on unbind.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.ChildViewPager;

public class EducateFragment_ViewBinding<T extends EducateFragment> implements Unbinder {
    protected T target;

    public EducateFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds another view type; the mViewPager field
        // is bound to the R.id.vp_detail view.
        target.tv_latest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'tv_latest'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mViewPager'", ChildViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_latest = null;
        target.tv_hot = null;
        target.mViewPager = null;

        this.target = null;
    }
}
