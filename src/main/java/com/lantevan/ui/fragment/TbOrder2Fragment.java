/*
 * Uses the same cached-tab scheme for FansFragment children. Each child is created on first
 * selection, given its tab position through setTypeList, cached in a SparseArray by position, and
 * then added to fl_content. Later selections hide the last shown child and show the cached one.
 * addDefaultFragment installs a position-0 list at start so lastFragment is set before any tab is
 * picked.
 */
package com.lantevan.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentTbOrder2Binding;
import com.lantevan.ui.base.BaseLazyFragment;

public class TbOrder2Fragment extends BaseLazyFragment {

    /**
     * Child FansFragment instances keyed by tab position.
     */
    private SparseArray<Fragment> fragments;
    /**
     * The child currently shown; the next selection hides it.
     */
    private Fragment lastFragment;
    private FragmentTbOrder2Binding binds;

    @Override
    protected int setContentView() {
        return R.layout.fragment_tb_order2;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (FragmentTbOrder2Binding) binding;
        fragments = new SparseArray<>();

        binds.tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Fragment fragment = fragments.get(tab.getPosition());
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment == null) {
                    // setTypeList is given the tab position before the fragment is added. For
                    // example, the first visit to tab 1 builds a list set to type 1.
                    fragment = new FansFragment();
                    ((FansFragment) fragment).setTypeList(tab.getPosition());
                    fragments.put(tab.getPosition(), fragment);
                }
                if (!fragment.isAdded()) {
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    // commitAllowingStateLoss commits even after state is saved; that transaction
                    // can be lost on restore.
                    transaction.add(R.id.fl_content, fragment).commitAllowingStateLoss();
                    fragments.put(tab.getPosition(), fragment);
                } else {
                    transaction.hide(lastFragment).show(fragment).commitAllowingStateLoss();
                }
                lastFragment = fragment;
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        addDefaultFragment();
    }

    /**
     * Adds a type-0 list at start and caches it under 0, so selecting tab 0 shows this instance
     * rather than building another.
     */
    private void addDefaultFragment() {
        FansFragment fans = new FansFragment();
        fans.setTypeList(0);
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, fans)
                .commitAllowingStateLoss();
        fragments.put(0, fans);
        lastFragment = fans;
    }
}
