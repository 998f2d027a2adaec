/*
 * Feeds a ViewPager with one HomeSpecialFragment per special offer. Each fragment is built from
 * the offer's id and its position, and the page titles are the offers' sale times. The data lives
 * in a static field that getInstance sets, so every instance reads whichever bean was passed most
 * recently.
 */
package com.lantevan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lantevan.fragment.home.HomeSpecialFragment;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.SpecialOffersBean;

public class HomeSpecialSaleViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static and shared across instances. Constructing the adapter directly leaves this holding
     * the previous bean, or null if getInstance has never run.
     */
    private static HomeSpecialSaleBean mSpecialSaleBeans;

    public HomeSpecialSaleViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public static HomeSpecialSaleViewPagerAdapter getInstance(FragmentManager fm, HomeSpecialSaleBean specialSaleBeans) {
        mSpecialSaleBeans = specialSaleBeans;
        return new HomeSpecialSaleViewPagerAdapter(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only calls this for positions whose fragment is not already
        // attached, so the offer id is read once per page.
        return new HomeSpecialFragment().getInstance(mSpecialSaleBeans.getSpecialOffers().get(position).getId(),position);
    }

    @Override
    public int getCount() {
        return mSpecialSaleBeans.getSpecialOffers().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSpecialSaleBeans.getSpecialOffers().get(position).getSaleTime();
    }
}
