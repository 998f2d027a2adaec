/*
 * Pages a ViewPager through a caller-owned list of fragments and returns each list element itself
 * as its page.
 */
package com.lantevan.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One ViewPager page per fragment of the list, in list order.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragmentList;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
