package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife 8.5.1 binding of WeekNoteActivity (missing from the source; its siblings have theirs): the same views as
 * the other ranking screens, rl_back / tv_class / tv_grade / tv_all_school clicks go to onViewClicked.
 */
public class WeekNoteActivity_ViewBinding<T extends WeekNoteActivity> implements Unbinder {
    protected T target;

    public WeekNoteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvAllSchool = Utils.findRequiredViewAsType(source, R.id.tv_all_school, "field 'tvAllSchool'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlBack.setOnClickListener(click);
        target.tvClass.setOnClickListener(click);
        target.tvGrade.setOnClickListener(click);
        target.tvAllSchool.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlBack.setOnClickListener(null);
        target.tvClass.setOnClickListener(null);
        target.tvGrade.setOnClickListener(null);
        target.tvAllSchool.setOnClickListener(null);
        target.rlBack = null;
        target.tvClass = null;
        target.tvGrade = null;
        target.tvAllSchool = null;
        target.viewpager = null;
        target.tvTitle = null;
        target.ivCover = null;
        target.tvName = null;

        this.target = null;
    }
}
