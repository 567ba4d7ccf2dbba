// Replacement for SmartRefreshLayout 1.0.x (not served): the refreshing layout as its header, footer and listener see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
