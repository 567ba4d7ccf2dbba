// Replacement for SmartRefreshLayout 1.0.x (not served): the classic "load more" footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter implements RefreshFooter {
    public ClassicsFooter(Context context) {
    }

    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
