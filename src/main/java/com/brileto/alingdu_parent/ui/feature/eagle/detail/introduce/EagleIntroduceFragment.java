/*
 * Shows a course introduction passed in as a text argument: initView reads the "introduction"
 * argument and either renders it into the WebView through HtmlUtil or, when it is missing or
 * empty, hides the WebView and shows the empty-state layout instead.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail.introduce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.utils.HtmlUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

public class EagleIntroduceFragment extends BaseFragment {
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private String content;

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initView() {
        // Without arguments, content stays null and goes straight to the StringUtil.isEmpty check.
        if (getArguments() != null) {
            content = getArguments().getString("introduction");
        }
        // The two views are toggled as a pair, so exactly one of the WebView and rl_empty is
        // visible.
        if (!StringUtil.isEmpty(content)) {
            webView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            HtmlUtil.setWebView(getActivity(), content, webView);
        } else {
            webView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eagleintroduce;
    }

}
