/*
 * Binds ArrangementsFragment's IRecyclerView from the layout id irc_news_detail into its
 * mIRecyclerView field. unbind nulls that field and the stored target, and throws
 * IllegalStateException if it has already run.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ArrangementsFragment_ViewBinding<T extends ArrangementsFragment> implements Unbinder {
    protected T target;

    public ArrangementsFragment_ViewBinding(final T target, View view) {
        this.target = target;

        target.mIRecyclerView = Utils.findRequiredViewAsType(view, R.id.irc_news_detail, "field 'mIRecyclerView'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIRecyclerView = null;

        this.target = null;
    }
}
