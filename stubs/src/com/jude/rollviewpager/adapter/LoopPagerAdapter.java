// Replacement for com.jude:rollviewpager (not served): a pager adapter that loops over its real pages.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter implements RollPagerView.LoopPagerAdapterHost {
    private static final int LOOPS = 300;

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int realCount() {
        return getRealCount();
    }

    @Override
    public int startItem() {
        int count = getRealCount();
        return count <= 1 ? 0 : count * (LOOPS / 2);
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return count <= 1 ? count : count * LOOPS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int real = position % getRealCount();
        View view = getView(container, real);
        ClickForwarder.forward(container, view, real);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
