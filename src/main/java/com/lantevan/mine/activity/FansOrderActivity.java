/*
 * Hosts four fan order lists as ViewPager pages linked to a sliding tab strip, one
 * FansOrderFragment per title. onCreate builds the pages, then receiverIntent picks the starting
 * page from the Intent's "type" extra. onNewIntent replaces the stored Intent and runs the same
 * selection, so a new request reaching a running instance switches tabs without rebuilding the
 * pages.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.mine.fragment.FansOrderFragment;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FansOrderActivity extends BaseNActivity {

    /**
     * The order of these titles fixes the page indexes 0 to 3 that receiverIntent selects.
     */
    private String[] titles = {"淘宝订单","京东订单"," 拼多多订单", "其他订单"};

    ArrayList<Fragment> fragmentList = new ArrayList<>();
    SlidingTabLayout slideTabFansOrder;
    ViewPager vpFansOrder;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;

    public static void jumpToFansOrderActivity(Activity activity){
        Intent intent = new Intent(activity, FansOrderActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_order);
        initHeadLeftAndTitle("粉丝订单");
        setWindowStyle(0);
        initView();
        initData();
        // This runs after initData because it selects a page on the ViewPager, which needs its
        // adapter set first.
        receiverIntent();
    }

    private void initView(){
        slideTabFansOrder = findViewById(R.id.slide_tab_fans_order);
        vpFansOrder = findViewById(R.id.vp_fans_order);
    }

    private void initData(){
        //ViewPager 基础数据
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getSupportFragmentManager(),fragmentList,titles);
        for (int i = 0; i < titles.length; i++) {
            // Each fragment gets its title and its index as a string; for example, the third page
            // gets "2".
            fragmentList.add(FansOrderFragment.getInstance(titles[i], i + ""));
        }
        vpFansOrder.setAdapter(slidePageFragmentAdapter);
        //绑定ViewPager
        slideTabFansOrder.setViewPager(vpFansOrder);
        //设置默认显示类型 type
        vpFansOrder.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every other page within reach of any current page,
        // so switching tabs does not recreate fragments.
        vpFansOrder.setOffscreenPageLimit(3);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // receiverIntent reads getIntent(), so without setIntent it would act on the old extra.
        setIntent(intent);
        // 处理消息，跳转到指定页面
        receiverIntent();
    }
    //接收新的Intent，切换到指定Fragment
    private void receiverIntent(){
        Intent intent = getIntent();
        // Type 10 selects page 3, 25 selects page 1 and 28 selects page 2. A missing extra or any
        // other value falls back to page 0.
        int  type = intent.getIntExtra("type",0);
        if ( type == 10){//其他订单
            vpFansOrder.setCurrentItem(3);
        }else if ( type == 25){//京东订单
            vpFansOrder.setCurrentItem(1);
        }else if ( type == 28){//拼多多
            vpFansOrder.setCurrentItem(2);
        }else{
            vpFansOrder.setCurrentItem(0);
        }
    }
}
