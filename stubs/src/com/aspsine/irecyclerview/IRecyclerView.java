// Replacement for AndroidFire's IRecyclerView (not published): a RecyclerView with a refresh header, a header
// container (empty: the app adds no header views) and a load-more footer around its adapter's rows, so that the first
// row is at position 2, as the app counts. Pulling the list down from its top calls the refresh listener;
// scrolling to its end (the footer laid out, the list idle) calls the load-more listener. setRefreshing and
// setLoadMoreStatus show the state the screen reports.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

public class IRecyclerView extends RecyclerView {
    private final TextView mRefreshHeader;
    private final LinearLayout mHeaderContainer;
    private LoadMoreFooterView mLoadMoreFooter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private float mDownY;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setText("正在刷新...");
        mRefreshHeader.setVisibility(GONE);
        mHeaderContainer = new LinearLayout(context);
        mLoadMoreFooter = new LoadMoreFooterView(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && mOnLoadMoreListener != null && mLoadMoreFooter.getParent() == recyclerView
                        && mLoadMoreFooter.getStatus() == LoadMoreFooterView.Status.GONE) {
                    mOnLoadMoreListener.onLoadMore(mLoadMoreFooter);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshHeader.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        mLoadMoreFooter.setStatus(status);
    }

    public void setLoadMoreFooterView(LoadMoreFooterView footer) {
        mLoadMoreFooter = footer;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mOnRefreshListener != null
                && !canScrollVertically(-1) && e.getY() - mDownY > getResources().getDisplayMetrics().density * 80) {
            mOnRefreshListener.onRefresh();
        }
        return super.onTouchEvent(e);
    }

    /** The screen's adapter with the refresh header as row 0, the header container as row 1 and the load-more footer
     *  as the last row. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int HEADER = Integer.MIN_VALUE;
        private static final int FOOTER = Integer.MIN_VALUE + 1;
        private static final int HEADERS = Integer.MIN_VALUE + 2;
        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return HEADER;
            }
            if (position == 1) {
                return HEADERS;
            }
            if (position == getItemCount() - 1) {
                return FOOTER;
            }
            return mAdapter.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER || viewType == HEADERS || viewType == FOOTER) {
                View view = viewType == HEADER ? mRefreshHeader : viewType == HEADERS ? mHeaderContainer : mLoadMoreFooter;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != HEADER && type != HEADERS && type != FOOTER) {
                mAdapter.onBindViewHolder(holder, position - 2);
            }
        }
    }
}
