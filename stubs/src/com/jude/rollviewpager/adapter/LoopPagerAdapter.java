// Replacement for com.jude:rollviewpager (not served): a pager adapter that loops over its real pages.
package com.jude.rollviewpager.adapter;

import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends StaticPagerAdapter {
    private static final int LOOPS = 300;

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract int getRealCount();

    /** The page the carousel starts from: the middle of the loops, so it can turn both ways. */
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
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position % getRealCount());
    }
}
