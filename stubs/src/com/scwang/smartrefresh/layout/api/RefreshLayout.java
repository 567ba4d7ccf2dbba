// Replacement for SmartRefreshLayout 1.0.x (not served): the refreshing layout as its header and footer makers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
