/*
 * Binds the two clickable containers of HomeSchoolFragment to its fields and sends both clicks to
 * the same onViewClicked method, which must tell them apart by view id. The constructor finds each
 * view in the source layout, casts it, stores it in the target and keeps its own reference so that
 * unbind can detach the listener later. unbind clears the fields, the listeners and the target, in
 * that order.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homeschool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

/**
 * Describe：学校信息页面的视图绑定
 */

public class HomeSchoolFragment_ViewBinding<T extends HomeSchoolFragment> implements Unbinder {
    protected T target;

    private View rlSchoolMagazineView;
    private View llEducationInfoView;

    /**
     * findRequiredView does not return null for a missing id; it fails at bind time, so both ids
     * must be present in the inflated layout.
     */
    public HomeSchoolFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_schoolMagazine, "field 'rlSchoolMagazine' and method 'onViewClicked'");
        target.rlSchoolMagazine = Utils.castView(view, R.id.rl_schoolMagazine, "field 'rlSchoolMagazine'", RelativeLayout.class);
        rlSchoolMagazineView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier bound click is
        // still being handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_educationInfo, "field 'llEducationInfo' and method 'onViewClicked'");
        target.llEducationInfo = Utils.castView(view, R.id.ll_educationInfo, "field 'llEducationInfo'", LinearLayout.class);
        llEducationInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlSchoolMagazine = null;
        target.llEducationInfo = null;

        rlSchoolMagazineView.setOnClickListener(null);
        rlSchoolMagazineView = null;
        llEducationInfoView.setOnClickListener(null);
        llEducationInfoView = null;

        this.target = null;
    }
}
