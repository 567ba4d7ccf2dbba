package com.brileto.alingdu_parent.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brileto.alingdu_parent.R;

import butterknife.ButterKnife;

/**
 * 首次进入首页时显示的用户协议: 网页加载时显示进度, 点"我知道了"关闭
 */
public class AgreeDialogFragment extends DialogFragment {

    LinearLayout ll_container;
    ProgressBar progressBar;
    RelativeLayout rlLayout;

    /** 首页传入的监听 (没有要回调的事件) */
    public interface OnDialogListener {
    }

    public void setDialogListener(OnDialogListener listener) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_agree, container);
        ButterKnife.bind(this, rootView);
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        ll_container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getString(R.string.base_url) + "html/userAgreement.html");
        rootView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
