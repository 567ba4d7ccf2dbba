package com.brileto.alingdu_parent.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

/**
 * ButterKnife 8.5.1 binding of EagleSoundListFragment (missing from the source; the fragments beside it have theirs):
 * the list of the course's audio and the view shown when it has none.
 */
public class EagleSoundListFragment_ViewBinding<T extends EagleSoundListFragment> implements Unbinder {
    protected T target;

    public EagleSoundListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.rlEmpty = null;

        this.target = null;
    }
}
