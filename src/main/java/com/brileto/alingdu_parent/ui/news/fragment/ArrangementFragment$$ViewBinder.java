/*
 * Connects three fields of ArrangementFragment to views found by id in the given source: the two
 * tab labels and the child pager. findRequiredView fails if any id is missing from the layout.
 * unbind sets the same three fields back to null, so the fragment keeps no view references
 * afterwards.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.ChildViewPager;

public class ArrangementFragment$$ViewBinder<T extends ArrangementFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_latest, "field 'tv_latest'");
        target.tv_latest = finder.castView(view, R.id.tv_latest, "field 'tv_latest'");
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'");
        target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
        view = finder.findRequiredView(source, R.id.vp_detail, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_detail, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
        target.tv_latest = null;
        target.tv_hot = null;
        target.mViewPager = null;
    }
}
