/*
 * Builds a tabbed goods browser whose tabs come from a category-list request. getJDTitle fills
 * parallel lists of tab names and ids, turns them into one JDFragment per category, and then binds
 * the pager and the sliding tab bar to them. A search box opens the search pre-screen flagged for
 * this section.
 */
package com.lantevan.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.bean.JinDongTitleBean;
import com.lantevan.home.fragment.JDFragment;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JinDongActivity extends BaseNActivity {


    ArrayList<String> titleList = new ArrayList<>();
    /**
     * Kept index-aligned with titleList: entry i is the id for the tab named titleList.get(i).
     */
    ArrayList<Integer> jids = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    private SlidingTabLayout slide_tab_search_jd;
    private ViewPager vp_jd_goods;
    private TextView tv_search_goods;

    private SlidePageFragmentAdapter slidePageFragmentAdapter;

    @Override
    public void onWidgetClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.tv_search_goods:
                Intent intent = new Intent(this, SearchGoodsPreActivity.class);
                // The jdSearch extra of 1 tells the search screen it was opened from this section.
                intent.putExtra("jdSearch", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jindong);
        setWindowStyle(7);
        initHeadLeftAndTitle("京东");
        initView();
        getJDTitle();
    }

    private void initView() {
        tv_search_goods = findViewById(R.id.tv_search_goods);
        slide_tab_search_jd = findViewById(R.id.slide_tab_search_jd);
        vp_jd_goods = findViewById(R.id.vp_jd_goods);

        tv_search_goods.setOnClickListener(this);
    }


    private void getJDTitle() {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/JD/getGoodsNewTypeList", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String Rid, String json) {
                super.success(Rid, json);
                List<JinDongTitleBean> jinDongTitleBeans = FastJsonUtil.toList(json, JinDongTitleBean.class);
                // A null parse leaves the pager without an adapter, so no tabs appear; an empty
                // list gives an adapter with zero pages.
                if (jinDongTitleBeans == null) {
                    return;
                }

                for (int i = 0; i < jinDongTitleBeans.size(); i++) {
                    titleList.add(jinDongTitleBeans.get(i).getName());
                    jids.add(jinDongTitleBeans.get(i).getTid());
                }

                // The fragment list is filled after the adapter is built but before setAdapter, so
                // by the time the pager asks for pages it already holds one fragment per title.
                String[] titles = titleList.toArray(new String[jinDongTitleBeans.size()]);
                slidePageFragmentAdapter = new SlidePageFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);

                for (int i = 0; i < titles.length; i++) {
                    // Pairs each title with the id at the same index, e.g. index 2 gets
                    // jids.get(2) and titles[2].
                    fragmentList.add(JDFragment.getInstance(jids.get(i), titles[i]));
                }
                vp_jd_goods.setAdapter(slidePageFragmentAdapter);
                slide_tab_search_jd.setViewPager(vp_jd_goods);
                vp_jd_goods.setCurrentItem(0);
                // The offscreen limit equals the tab count, so every category fragment stays alive
                // when the user switches tabs.
                vp_jd_goods.setOffscreenPageLimit(titles.length);
            }
        });
    }
}
