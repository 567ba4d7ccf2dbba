// Replacement for SmartRefreshLayout 1.0.x (not served): the app sets the header and footer makers of every
// refresh layout at its start; no screen that is built holds one, so nothing is made from them.
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout {
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
    }
}
