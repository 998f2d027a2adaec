/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry here serves. A scrollable
 * row of tabs, each its text or a custom view over an underline shown while selected. Tabs come
 * from TabItem children in the layout, from addTab, or from a ViewPager's page titles
 * (setupWithViewPager, after which tabs and pages follow each other). The first tab added is
 * selected; selecting a tab tells the listeners which tab was left and which was selected.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabItem;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    /**
     * Both colours are fixed here, and the constructor never reads attrs for styling. XTabLayout
     * takes its tab text colours and indicator colour from its xTab layout attributes.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE5322D;

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSelectedListener;
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private boolean mSyncingPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // TabItem children of the layout become tabs
    @Override
    public void addView(View child) {
        addView(child, -1, null);
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) {
            throw new IllegalArgumentException("Only TabItem instances can be added to XTabLayout");
        }
        TabItem item = (TabItem) child;
        Tab tab = newTab();
        if (item.customLayout != 0) {
            tab.setCustomView(item.customLayout);
        }
        if (item.text != null) {
            tab.setText(item.text);
        }
        addTab(tab);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    /** Replaces the listener set by an earlier call; listeners added with addOnTabSelectedListener stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            mListeners.remove(mSelectedListener);
        }
        mSelectedListener = listener;
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager == viewPager && position != getSelectedTabPosition() && position < mTabs.size()) {
                    mSyncingPager = true;
                    mTabs.get(position).select();
                    mSyncingPager = false;
                }
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (mViewPager == pager) {
                    populateFromPager();
                }
            }
        });
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        if (current < mTabs.size()) {
            mSyncingPager = true;
            mTabs.get(current).select();
            mSyncingPager = false;
        }
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (previous != null) {
                for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            t.updateView();
        }
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            l.onTabSelected(tab);
        }
        if (mViewPager != null && !mSyncingPager && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        final View view = tab.mView;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0);
            }
        });
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final LinearLayout mView;
        private final TextView mTextView;
        private final View mIndicator;
        private View mCustomView;
        private Object mTag;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            mView = new LinearLayout(context);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setGravity(Gravity.CENTER_HORIZONTAL);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mTextView.setTextSize(14);
            int pad = (int) (12 * density);
            mTextView.setPadding(pad, 0, pad, 0);
            mView.addView(mTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            mIndicator = new View(context);
            mIndicator.setBackgroundColor(COLOR_SELECTED);
            mView.addView(mIndicator, new LinearLayout.LayoutParams((int) (24 * density), (int) (2 * density)));
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            updateView();
        }

        public int getPosition() {
            return mPosition;
        }

        public Tab setText(CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        public Tab setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public Object getTag() {
            return mTag;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(mParent.getContext()).inflate(layoutResId, mView, false));
        }

        public Tab setCustomView(View view) {
            if (mCustomView != null) {
                mView.removeView(mCustomView);
            }
            mCustomView = view;
            mTextView.setVisibility(view != null ? View.GONE : View.VISIBLE);
            if (view != null) {
                mView.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            }
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            mParent.selectTab(this);
        }

        void updateView() {
            boolean selected = isSelected();
            mView.setSelected(selected);
            mTextView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Each tab's own underline is shown or hidden at once. XTabLayout draws one indicator
            // along the tab strip and slides it to the newly selected tab.
            mIndicator.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
        }
    }
}
