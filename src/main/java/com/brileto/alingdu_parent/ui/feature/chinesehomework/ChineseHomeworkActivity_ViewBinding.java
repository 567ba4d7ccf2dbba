/*
 * Ties ChineseHomeworkActivity's view fields to its layout. The constructor finds the list, the
 * empty placeholder and the back button by id inside `source`, then gives the back button a
 * debounced click listener that calls onViewClicked. unbind reverses every step: it nulls the
 * fields, removes the listener and drops the target, and it throws if called a second time.
 */
package com.brileto.alingdu_parent.ui.feature.chinesehomework;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ChineseHomeworkActivity_ViewBinding<T extends ChineseHomeworkActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131230995;

    public ChineseHomeworkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or has the wrong type; the quoted text
        // names the field in that error.
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irecyclerView = null;
        target.rlEmpty = null;
        target.ivBack = null;

        view2131230995.setOnClickListener(null);
        view2131230995 = null;

        this.target = null;
    }
}
