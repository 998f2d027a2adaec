/*
 * Binds the home page's top block from one HomeBannerVL, which holds three parts. The first is a
 * banner carousel that also recolours the OvalView behind it. The second is a non-scrolling list
 * of floors, and the third a list of new-user goods capped at five. Each bind creates fresh child
 * adapters, layout managers and listeners. The banner list captured by the click and page
 * listeners is the same list whose images were loaded, so their indices line up. Banner clicks and
 * new-user item clicks both log an analytics event before navigating.
 */
package com.lantevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.BannersBean;
import com.lantevan.modal.GoodsBean;
import com.lantevan.modal.HomeBannerVL;
import com.lantevan.ui.base.BaseViewHolder;
import com.lantevan.ui.base.CommonDelegateAdapter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.view.OvalView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerAdapter extends CommonDelegateAdapter<HomeBannerVL> {
    public HomeBannerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        HomeBannerVL homeBannerVL = mList.get(position);
        final List<BannersBean> banners = homeBannerVL.getBanners();
        Banner bannerHome = (Banner) holder.get(R.id.br_home);
        OvalView llTop = (OvalView) holder.get(R.id.ll_top);
        RecyclerView rvMenu = (RecyclerView) holder.get(R.id.rv_menu);
        RecyclerView rvFloor = (RecyclerView) holder.get(R.id.rv_floor);

        if (banners != null && banners.size() > 0) {
            // Uses the adapter position as the banner index for the initial top colour. A
            // malformed colour string is swallowed by setTopColor.
            setTopColor(llTop, banners.get(position).getBackgroundColor());
            // postInvalidate asks the OvalView to redraw with the colour just set, and it may be
            // called from any thread.
            llTop.postInvalidate();
        }

        //设置banner

        final ArrayList<String> picPath = new ArrayList<>();
        // Skipped when there is no banner list, leaving picPath empty.
        if (banners != null) {
            for (BannersBean bannersBean : banners) {
                picPath.add(bannersBean.getImage());
            }
        }

        // The click index i is the banner's own index and picks that banner's target. The logged
        // value is the adapter position, not the banner index.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Map<String, Object> map = new HashMap<>();
                map.put("1", String.valueOf(position));
                MobclickAgent.onEventObject(mContext, "Button-rollbanner", map);
                Utils.push(mContext, banners.get(i).getTarget().getType(), banners.get(i).getTarget().getValue());
            }
        });
        // The loader and the image paths are set before start(), which begins showing them. An
        // empty picPath starts an empty carousel.
        bannerHome.setImageLoader(new GlideImageLogder(20));
        bannerHome.setImages(picPath);
        bannerHome.start();

        bannerHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the top background in step with the carousel. The selected page index
                // indexes the same banner list whose images were loaded.
                setTopColor(llTop, banners.get(position).getBackgroundColor());
                llTop.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //推荐模块
        FloorAdapter floorAdapter = new FloorAdapter(mContext);
        // Vertical scrolling is switched off on the floor list, so it does not scroll by itself
        // and the enclosing list handles the gestures.
        rvFloor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFloor.setAdapter(floorAdapter);
        floorAdapter.replaceList(homeBannerVL.getFloorDTOS());

        List<GoodsBean> newUser = null;
        // At most five new-user goods are shown. With eight goods, subList(0, 5) keeps indices 0
        // to 4 as a view backed by the original list. With five or fewer goods, the list is used
        // whole. The junior-area config and its goods list must be non-null here.
        if (homeBannerVL.getJuniorAreaConfig().getGoods().size() > 5) {
            newUser = homeBannerVL.getJuniorAreaConfig().getGoods().subList(0, 5);
        } else {
            newUser = homeBannerVL.getJuniorAreaConfig().getGoods();
        }

        LinearLayout layout = (LinearLayout) holder.get(R.id.ll_new_recommend);
        layout.setOnClickListener((View v) -> {
            HJRouteManager.getInstance().openAppRoute(mContext, "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
        });

        RecyclerView rvNewDiscounts = (RecyclerView) holder.get(R.id.rv_new_discounts);
        // This layout manager also refuses vertical scrolling, for the same reason as the floor
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        NewUserAdapter newUserAdapter = new NewUserAdapter(mContext);
        rvNewDiscounts.setLayoutManager(linearLayoutManager);
        rvNewDiscounts.setAdapter(newUserAdapter);
        newUserAdapter.replaceList(newUser);

        // The whole new-user section appears only when at least one goods item exists and the
        // config's show flag is set. Otherwise GONE removes it from the layout.
        if (newUser.size() > 0 && homeBannerVL.getJuniorAreaConfig().isIsShow()){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }



       // A tapped item logs its id and name, then opens GoodsDetailActivity with the goods id
       // under the extra "goodsId".
       newUserAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
           @Override
           public void OnItemClick(RecyclerViewHolder holder, int position, List items) {

               GoodsBean goodsBean = (GoodsBean) items.get(position);

               Map<String, Object> map = new HashMap<>();
               map.put("id", goodsBean.getId());
               map.put("name", goodsBean.getName());
               MobclickAgent.onEventObject(mContext, "Button-newuser", map);

               Intent intent = new Intent();
               intent.putExtra("goodsId", goodsBean.getId());
               intent.setClass(mContext, GoodsDetailActivity.class);
               mContext.startActivity(intent);
           }

           @Override
           public void OnItemLongClick(RecyclerViewHolder holder, int position, List items) {

           }
       });



    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_home_top;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single LinearLayoutHelper makes vlayout lay this block out as a one-column linear
        // section.
        return new LinearLayoutHelper();
    }

    @Override
    public int onDirection() {
        return 0;
    }


    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". When it throws,
     * setBgColor is never called, so the view keeps whatever colour it had.
     */
    public void setTopColor(OvalView view, String color) {
        try {
            view.setBgColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
