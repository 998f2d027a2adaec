/*
 * Hands a fixed list of fragments to a ViewPager; FragmentPagerAdapter asks getItem for a page
 * only when it is first needed.
 */
package com.lantevan.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled from the matching entry of titles (for tab strips).
 */
public class SlidePageFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public SlidePageFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager, so no page is requested.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives an empty string: with three fragments and two titles, page 2 has
        // no title.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
