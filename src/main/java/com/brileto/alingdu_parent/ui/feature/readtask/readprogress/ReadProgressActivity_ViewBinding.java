/*
 * Connects ReadProgressActivity to its layout in the ButterKnife way. The constructor finds four
 * required views in source and casts them into the activity's fields. It gives three of them
 * debounced click listeners that all forward to onViewClicked. unbind reverses this once, clearing
 * the fields and listeners.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.readprogress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class ReadProgressActivity_ViewBinding<T extends ReadProgressActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept apart from the target's fields so unbind can still detach their
     * listeners after nulling those fields.
     */
    private View rlBackView;
    private View tvChildrenPublishView;
    private View tvTeacherPublishView;

    @UiThread
    public ReadProgressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap cannot run onViewClicked
        // twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pager has no click handler, so it is found and cast in one call and not kept here.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_teacherPublish, "field 'tvTeacherPublish' and method 'onViewClicked'");
        target.tvTeacherPublish = Utils.castView(view, R.id.tv_teacherPublish, "field 'tvTeacherPublish'", TextView.class);
        tvTeacherPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_childrenPublish, "field 'tvChildrenPublish' and method 'onViewClicked'");
        target.tvChildrenPublish = Utils.castView(view, R.id.tv_childrenPublish, "field 'tvChildrenPublish'", TextView.class);
        tvChildrenPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlBack = null;
        target.viewpager = null;
        target.tvTeacherPublish = null;
        target.tvChildrenPublish = null;

        // Removing listeners drops the views' references to this binding and, through it, to the
        // activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTeacherPublishView.setOnClickListener(null);
        tvTeacherPublishView = null;
        tvChildrenPublishView.setOnClickListener(null);
        tvChildrenPublishView = null;

        this.target = null;
    }
}
