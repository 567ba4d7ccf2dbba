/*
 * Connects a WeekAllSchoolFragment's irecyclerView and rlEmpty fields to the views with ids
 * irecyclerView and rl_empty inside the given view, and nulls them again on unbind. The quoted
 * field descriptions appear only in the error raised when a required view is absent or has the
 * wrong type.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class WeekAllSchoolFragment_ViewBinding<T extends WeekAllSchoolFragment> implements Unbinder {
    protected T target;


    @UiThread
    public WeekAllSchoolFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'",
                IRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind fails here instead of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        T target = this.target;
        target.irecyclerView = null;
        target.rlEmpty = null;
        this.target = null;
    }
}
