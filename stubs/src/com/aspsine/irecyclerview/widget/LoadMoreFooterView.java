// Replacement for AndroidFire's IRecyclerView (not published): the row under a list that shows "loading"
// while the next page loads, or the end of the list.
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadMoreFooterView extends FrameLayout {
    public enum Status {
        GONE, LOADING, THE_END
    }

    private final TextView mLoadingView;
    private final TextView mTheEndView;
    private Status mStatus = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = row(context, "正在加载...");
        mTheEndView = row(context, "没有更多了");
        setStatus(Status.GONE);
    }

    private TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public View getTheEndView() {
        return mTheEndView;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        mLoadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        mTheEndView.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
    }
}
