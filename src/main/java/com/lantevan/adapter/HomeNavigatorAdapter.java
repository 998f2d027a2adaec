/*
 * Supplies a MagicIndicator CommonNavigator with one tab per special offer in the bean passed to
 * setData. Each tab shows that offer's sale time and time text, and the tab at currentPosition is
 * drawn in red with its underline shown. Tapping a tab stores its index, rebuilds every title
 * through notifyDataSetChanged so the highlight moves, and passes that offer's goods items to the
 * registered listener. setData must run before the navigator asks for a count or titles, because
 * both read hotBean.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.SpecialOffersBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * < Navigator Adapter
 */
public class HomeNavigatorAdapter extends CommonNavigatorAdapter {
    private OnItemClickListener listener;
    /**
     * Holds the offers being shown and is null until setData is called.
     */
    private HomeSpecialSaleBean hotBean;
    /**
     * Index of the highlighted tab. It is changed by setData and by tab clicks.
     */
    private int currentPosition = 0;

    @Override
    public int getCount() {
        // Tab count equals the number of special offers, so an empty offer list gives an empty
        // navigator.
        return hotBean.getSpecialOffers().size();
    }

    public void setData(HomeSpecialSaleBean hotBean, int currentPosition) {
        this.hotBean = hotBean;
        this.currentPosition = currentPosition;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
        TextView tvTime = customLayout.findViewById(R.id.tv_time);
        TextView tvStatus = customLayout.findViewById(R.id.tv_status);
        LinearLayout llLine = customLayout.findViewById(R.id.ll_line);

        commonPagerTitleView.setContentView(customLayout);


        tvTime.setText(hotBean.getSpecialOffers().get(index).getSaleTime());
        tvStatus.setText(hotBean.getSpecialOffers().get(index).getTimeText());

        Log.d("pppppp", currentPosition + "__" + index);
        // Only the matching tab turns red and shows ll_line. The else branch only recolours the
        // text, so ll_line there keeps the visibility declared in item_tablayout.
        if (currentPosition == index) {
            tvTime.setTextColor(context.getResources().getColor(R.color.textRedColor));
            tvStatus.setTextColor(context.getResources().getColor(R.color.textRedColor));
            llLine.setVisibility(View.VISIBLE);
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.textBaseColor));
            tvStatus.setTextColor(context.getResources().getColor(R.color.textBaseColor));
        }
        commonPagerTitleView.setOnClickListener(view -> {
            // The index is stored before the refresh so the rebuilt titles use it. For example,
            // tapping index 2 sets currentPosition to 2, tab 2 is redrawn red, and the listener
            // receives offer 2's goods.
            currentPosition = index;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(hotBean.getSpecialOffers().get(currentPosition).getGoodsItems());
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No separate indicator is drawn, because the underline comes from ll_line inside each
        // title layout.
        return null;
    }

    public void setNavigationListener(OnItemClickListener listener) {

        this.listener = listener;

    }

    /**
     * Callback that receives the goods list of the tab that was just tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(List<GoodsItemsBean> list);
    }

}
