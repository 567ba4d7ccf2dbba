/*
 * Shows the fragment_mark layout with no view setup and no presenter, since initView and
 * initPresenter are both empty.
 */
package com.brileto.alingdu_parent.ui.child.fragment;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.alingdu_parent.R;

public class MarkFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mark;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initPresenter() {
    }

}
