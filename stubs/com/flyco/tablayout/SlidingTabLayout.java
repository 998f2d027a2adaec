/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves. SlidingTabLayout
 * shows one tab per page of its ViewPager, titled with the adapter's page titles; tapping a tab
 * turns to its page, and turning pages moves the mark (colour and underline) to the page's tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Fixed colours: this stub reads nothing from attrs, unlike FlycoTabLayout, where the
     * indicator and text colours and sizes come from tl_ XML attributes or setters.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE5322D;

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = vp;
        // Only onPageSelected is handled, so the mark jumps to the new tab once the page settles,
        // unlike FlycoTabLayout, which also moves its indicator while the pages scroll.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabSelection();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(14);
            int pad = (int) (12 * density);
            title.setPadding(pad, 0, pad, 0);
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text != null ? text : "");
            tab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            View underline = new View(getContext());
            tab.addView(underline, new LinearLayout.LayoutParams((int) (24 * density), (int) (2 * density)));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            ViewGroup tab = (ViewGroup) mTabsContainer.getChildAt(i);
            tab.setSelected(selected);
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.getChildAt(1).setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
        }
        if (mCurrentTab >= 0 && mCurrentTab < mTabsContainer.getChildCount()) {
            final View tab = mTabsContainer.getChildAt(mCurrentTab);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }
}
