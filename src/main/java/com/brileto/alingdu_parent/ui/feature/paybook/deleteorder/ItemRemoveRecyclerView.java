package com.brileto.alingdu_parent.ui.feature.paybook.deleteorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brileto.alingdu_parent.R;

/**
 * 可左滑删除的列表: 一行向左滑动露出行尾的"删除"(item_delete), 点"删除"回调 onDeleteClick, 点一行回调 onItemClick
 */
public class ItemRemoveRecyclerView extends RecyclerView {
    private OnItemClickListener mListener;
    private View mItem;//按下的那一行
    private int mPosition;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSliding;
    private final int mTouchSlop;

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    //行尾"删除"的宽度, 即一行最多滑开的距离
    private int deleteWidth() {
        return mItem.findViewById(R.id.item_delete).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View item = findChildViewUnder(x, y);
                if (mItem != null && mItem != item) {
                    mItem.scrollTo(0, 0);//收起上次滑开的那一行
                }
                mItem = item;
                mPosition = item == null ? NO_POSITION : getChildAdapterPosition(item);
                mDownX = mLastX = x;
                mDownY = y;
                mSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mItem != null && (mSliding || Math.abs(x - mDownX) > mTouchSlop && Math.abs(x - mDownX) > Math.abs(y - mDownY))) {
                    mSliding = true;
                    mItem.scrollTo((int) Math.max(0, Math.min(deleteWidth(), mItem.getScrollX() + mLastX - x)), 0);
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mItem != null && mSliding) {
                    mItem.scrollTo(mItem.getScrollX() > deleteWidth() / 2 ? deleteWidth() : 0, 0);
                    return true;
                }
                if (mItem != null && mPosition != NO_POSITION && mListener != null && Math.abs(x - mDownX) <= mTouchSlop) {
                    if (mItem.getScrollX() > 0 && x >= mItem.getRight() - mItem.getScrollX()) {
                        mItem.scrollTo(0, 0);
                        mListener.onDeleteClick(mPosition);
                    } else {
                        mListener.onItemClick(mItem, mPosition);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
