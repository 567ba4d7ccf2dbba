// Replacement for com.jude:rollviewpager (not served): a carousel, a ViewPager that turns its pages every
// play delay (0 = never), with a listener for taps on a page and the page indicator the app sets (none when null).
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends FrameLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    private int delay = 0;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint();
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).startItem(), false);
        }
        if (mHintView != null) {
            mHintView.initView(realCount());
            showHint();
        }
        schedule();
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedule();
    }

    public void setAnimationDurtion(int duration) {
        // the page turn of this replacement is not animated
    }

    /** The indicator is shown at the bottom centre; null: none. */
    public void setHintView(HintView hintView) {
        mHintView = hintView;
        if (hintView != null) {
            addView((View) hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            hintView.initView(realCount());
            showHint();
        }
    }

    /** The number of pages shown (a looping adapter repeats its real pages). */
    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void showHint() {
        if (mHintView != null && realCount() > 0) {
            mHintView.setCurrent(mViewPager.getCurrentItem() % realCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Called by the adapters when one of their pages is tapped. */
    public void onPageClicked(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(turn);
        if (delay > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(turn, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
