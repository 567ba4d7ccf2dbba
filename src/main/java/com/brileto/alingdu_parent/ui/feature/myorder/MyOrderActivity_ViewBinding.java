/*
 * Connects MyOrderActivity's view fields to the layout: the back icon, tab strip and pager are
 * looked up by id in the source view and assigned to the target. The back icon's click goes to the
 * activity's onViewClicked. unbind undoes all of this once; a second call throws.
 */
package com.brileto.alingdu_parent.ui.feature.myorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    public MyOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Fails with the given description if the id is absent, rather than leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener routes clicks through doClick, which closes the activity via
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a repeated call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivBack = null;
            target.tabLayout = null;
            target.viewpager = null;
            // The listener is removed before the reference is dropped, so the icon no longer holds
            // onto the activity.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            this.target = null;
        }
    }
}
