package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        showPage(this, "用户协议", getString(R.string.base_url) + "html/userAgreement.html");
    }

    /**
     * 标题栏 + 网页
     */
    public static void showPage(final BaseActivity activity, String title, String url) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
