/*
 * Binds an EvaluationDataActivity to its layout. The ViewPager is bound as a plain field, and the
 * back area and both tabs send clicks to onViewClicked. unbind reverses all of this once.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class EvaluationDataActivity_ViewBinding<T extends EvaluationDataActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to reject a second call.
     */
    protected T target;
    /**
     * The three clickable views are kept here so that unbind can detach each one's listener.
     */
    private View view2131231287;
    private View view2131231634;
    private View view2131231505;

    public EvaluationDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The pager has no click method, so it is looked up directly as a ViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view;
        // Each required lookup fails with its description if the id is missing from source.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131231287 = view;
        // All three listeners call the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacherPublish, "field 'tvTeacherPublish' and method 'onViewClicked'");
        target.tvTeacherPublish = Utils.castView(view, R.id.tv_teacherPublish, "field 'tvTeacherPublish'", TextView.class);
        view2131231634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_childrenPublish, "field 'tvChildrenPublish' and method 'onViewClicked'");
        target.tvChildrenPublish = Utils.castView(view, R.id.tv_childrenPublish, "field 'tvChildrenPublish'", TextView.class);
        view2131231505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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


        target.viewpager = null;
        target.rlBack = null;
        target.tvTeacherPublish = null;
        target.tvChildrenPublish = null;

        // Listeners are removed only after the target's fields are nulled. The stored views are
        // still held here, so they stay reachable for this step.
        view2131231287.setOnClickListener(null);
        view2131231287 = null;
        view2131231634.setOnClickListener(null);
        view2131231634 = null;
        view2131231505.setOnClickListener(null);
        view2131231505 = null;

        this.target = null;
    }
}
