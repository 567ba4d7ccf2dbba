// Replacement for AndroidFire's IRecyclerView (not published): told when the user scrolls to the end of the list.
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
