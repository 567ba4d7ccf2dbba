// Replacement for AndroidFire's common module (not published): a ViewPager adapter over the pages of a
// fragment (its child fragments), keeping only the pages near the current one.
package com.jaydenxiao.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentAdapter1 extends FragmentStatePagerAdapter {
    private final List<Fragment> fragmentList;

    public BaseFragmentAdapter1(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
