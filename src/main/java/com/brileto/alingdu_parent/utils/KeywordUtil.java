package com.brileto.alingdu_parent.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字变色 (评论里的"昵称:"等)
 */
public class KeywordUtil {

    /**
     * @param color   关键字颜色
     * @param text    文字
     * @param keyword 要变色的关键字, 每一处都变色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (StringUtil.isEmpty(keyword)) {
            return s;
        }
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
