package com.brileto.alingdu_parent.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.brileto.alingdu_parent.R;

/**
 * 富文本介绍: 把服务器返回的html片段显示在WebView里, 图片适应屏幕宽度
 */
public class HtmlUtil {

    public static void setWebView(Activity activity, String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(activity.getString(R.string.base_url), page, "text/html", "utf-8", null);
    }
}
