/*
 * Builds one custom tab on an XTabLayout for each special offer in a HomeSpecialSaleBean, showing
 * the offer's sale time and status text. The tab at index i is coloured red as the initial
 * highlight. A listener then recolours tabs as the selection changes: red for the tab being
 * selected and the base text colour for the tab being left.
 */
package com.lantevan.fragment.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeSpecialSaleBean;

public class HomeFragmentHelper {

    public interface CallBack {
        int onSelect(int pos);
    }

    public void setCallBack(CallBack callBack) {

    }


    /**
     * The layout is expected to start without tabs, because getTabAt(j) counts from its first tab;
     * with two tabs already present, the first offer's view would go onto one of those.
     */
    public static void initTabLayout(final Context context, XTabLayout mSlidingTabLayout, final HomeSpecialSaleBean beans, final int i) {
        for (int j = 0; j < beans.getSpecialOffers().size(); j++) {
            mSlidingTabLayout.addTab(mSlidingTabLayout.newTab());
            XTabLayout.Tab tmpTab = mSlidingTabLayout.getTabAt(j);
            tmpTab.setCustomView(R.layout.item_tablayout);
            TextView tvTime = tmpTab.getCustomView().findViewById(R.id.tv_time);
            TextView tvStatus = tmpTab.getCustomView().findViewById(R.id.tv_status);
            // Concatenating with an empty string turns the sale time into text for setText.
            tvTime.setText(beans.getSpecialOffers().get(j).getSaleTime() + "");
            tvStatus.setText(beans.getSpecialOffers().get(j).getTimeText());
            // Only colours the text; the tab is not selected. An i outside 0 to size minus 1
            // leaves every tab in its default colour.
            if (i == j) {
                tvTime.setTextColor(context.getResources().getColor(R.color.textRedColor));
                tvStatus.setTextColor(context.getResources().getColor(R.color.textRedColor));
            }
        }
        // The listener is added after the tabs, so it reacts only to selection changes made from
        // here on.
        mSlidingTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                View view = tab.getCustomView();
                Log.d("position:", tab.getPosition() + "_____");
                // Tabs without a custom view are skipped.
                if (view != null) {
                    TextView tvTime = view.findViewById(R.id.tv_time);
                    TextView tvStatus = view.findViewById(R.id.tv_status);
                    tvTime.setTextColor(context.getResources().getColor(R.color.textRedColor));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.textRedColor));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tvTime = view.findViewById(R.id.tv_time);
                    TextView tvStatus = view.findViewById(R.id.tv_status);
                    tvTime.setTextColor(context.getResources().getColor(R.color.textBaseColor));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.textBaseColor));
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

}
