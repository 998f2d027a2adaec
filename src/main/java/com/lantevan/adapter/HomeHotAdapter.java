/*
 * Binds a sticky header row holding a MagicIndicator tab strip, with one tab per special offer of
 * the bound HomeSpecialSaleBean. Each tab shows the offer's sale time and status text. The
 * selected tab index is kept in currentPosition, which outlives individual binds. A tab click
 * stores the index and forwards it to a FragmentContainerHelper, and every bind re-applies the
 * stored index. The helper passes selection changes to the navigator, whose title views recolour
 * themselves through their change listeners.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lantevan.hjshop.R;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonDelegateAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeHotAdapter extends CommonDelegateAdapter<HomeSpecialSaleBean> {
    /**
     * Supplied by the caller and returned from onCreateLayoutHelper, so vlayout keeps this row
     * stuck in place while the list scrolls.
     */
    StickyLayoutHelper stickyLayoutHelper;
    /**
     * Index of the last clicked tab, shared by every bind of this adapter. It starts at 0, so the
     * first tab is selected before any click.
     */
    private int currentPosition = 0;

    public HomeHotAdapter(Context mContext, StickyLayoutHelper stickyLayoutHelper) {
        super(mContext);
        this.stickyLayoutHelper = stickyLayoutHelper;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_hot_goods;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        HomeSpecialSaleBean bean = mList.get(position);
        LinearLayout linearLayout = (LinearLayout) holder.get(R.id.ll_container);
        MagicIndicator tbSpecial = (MagicIndicator) holder.get(R.id.tb_special);
        ImageView ivSpecialHalf = (ImageView) holder.get(R.id.iv_special_half);

        // tab标题的适配器
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Bound to this bind's indicator. After attachMagicIndicator, calls to handlePageSelected
        // reach the navigator set on it.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tbSpecial);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs follows the size of the offer list.
                return bean.getSpecialOffers().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // Each tab inflates its own item_tablayout view with no parent and wraps it as the
                // content of a CommonPagerTitleView.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);

                TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                TextView tv_status = (TextView) inflate.findViewById(R.id.tv_status);
                LinearLayout ll_line = (LinearLayout) inflate.findViewById(R.id.ll_line);
                commonPagerTitleView.setContentView(inflate);
                tv_time.setText(bean.getSpecialOffers().get(index).getSaleTime());
                tv_status.setText(bean.getSpecialOffers().get(index).getTimeText());

                Log.d("pppppp",currentPosition+"__"+index);

                // Colours are set when the title view is built and refreshed by the title
                // change listener whenever the selected tab changes.
                if(currentPosition == index){

                    tv_time.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
                    ll_line.setVisibility(View.VISIBLE);
                }else{
                    tv_time.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));


                }


                // A selected tab turns its texts red and shows ll_line. A deselected tab returns
                // to the base colour and hides the line with INVISIBLE, which keeps its space so
                // the tab's height does not change.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_time.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
                        ll_line.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_time.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.textBaseColor));
                        ll_line.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is stored before handlePageSelected, so a later rebind
                        // re-selects this tab. handlePageSelected then drives onSelected and
                        // onDeselected on the title views.
                        currentPosition = index;
                        fragmentContainerHelper.handlePageSelected(index);

                        Map<String, Object> map = new HashMap<>();
                        // The analytics map carries the offer id under "id" and the offer's start
                        // time under "name".
                        map.put("id", bean.getSpecialOffers().get(index).getId());
                        map.put("name", bean.getSpecialOffers().get(index).getStartTime());
                        MobclickAgent.onEventObject(mContext, "Button-newuser", map);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is returned, so the strip draws no sliding marker; the ll_line
                // inside each title marks the selected tab instead.
                return null;
            }
        });
        // The navigator is placed on the indicator first, then the helper is attached and given
        // the stored index. This order lets the restored selection reach title views that already
        // exist.
        tbSpecial.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(tbSpecial);
        fragmentContainerHelper.handlePageSelected(currentPosition);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return stickyLayoutHelper;
    }

    @Override
    public int onDirection() {
        return 0;
    }
}
