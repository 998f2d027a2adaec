package com.lantevan.ui.base;

import android.support.v4.app.Fragment;

/**
 * Fragment shown as a page of a ViewPager. The pager reports through setUserVisibleHint which
 * page the user sees; subclasses (BaseLazyFragment) load their data from it.
 */
public abstract class ViewPagerFragment extends Fragment {
}
