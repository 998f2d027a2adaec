/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves. A ViewPager
 * with one page per item, each made by a holder from the creator and bound to its item, and a row
 * of dots that marks the page unless hidden. Page taps go to the page click listener.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mIndicatorVisible = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = mzHolderCreator;
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
        }
        mIndicatorContainer.setVisibility(mIndicatorVisible && mDatas.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new MZPagerAdapter());
        markIndicator(0);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        mIndicatorContainer.setVisibility(visible && mDatas.size() > 1 ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    private void markIndicator(int position) {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class MZPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Paging stops at the last item in this stub; MZBannerView loops by default, so the
            // first item follows the last.
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
