/*
 * Order list screen with six HJOrderFrament pages in a ViewPager and a hand-built strip of six
 * label-plus-underline tabs. Tab taps (onItemClick) and swipes both lead to onPageSelected, which
 * logs an analytics event, runs chageTab to reset all tabs and highlight one, and reloads the
 * selected fragment. The starting page comes from "status" or "type" in the serialized "info" map
 * extra. The static needUpdate flag lets other code request one reload of the visible page on the
 * next onResume.
 */
package com.lantevan.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.common.BaseActivity;
import com.lantevan.fragment.HJOrderFrament;
import com.lantevan.hjshop.R;
import com.lantevan.util.MobclickAgentUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表页面
 *
 */

public class HJOrderListActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; onResume checks it, clears it and reloads the
     * current page once.
     */
    public static boolean needUpdate = false;
    ImageView backImage;
    HashMap info;
    ViewPager pager;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    int mCurrentFragmentPosition; //当前页面的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        ((TextView)findViewById(R.id.title_content)).setText("订单列表");

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Underline widths are set from the measured label text before the first layout.
        initLine();

        // Values are parsed through toString, so numbers and numeric strings both work; a
        // non-numeric value throws NumberFormatException.
        info = (HashMap) getIntent().getSerializableExtra("info");
        if (info != null && info.get("status") != null) {
            setStatus(Integer.parseInt(info.get("status").toString()));
        }

        // When both keys are present, "type" wins because it is applied second. For example,
        // status 2 with type 4 opens page 4.
        if (info != null && info.get("type") != null) {
            setStatus(Integer.parseInt(info.get("type").toString()));
        }

        pager = findViewById(R.id.pager_content);
        backImage = findViewById(R.id.title_left_button);

        // All six fragments are built up front; indexes 0 to 5 match pages 0 to 5 and tabs 1 to 6.
        fragmentList.add(HJOrderFrament.getOrderFrament(0));
        fragmentList.add(HJOrderFrament.getOrderFrament(1));
        fragmentList.add(HJOrderFrament.getOrderFrament(2));
        fragmentList.add(HJOrderFrament.getOrderFrament(3));
        fragmentList.add(HJOrderFrament.getOrderFrament(4));
        fragmentList.add(HJOrderFrament.getOrderFrament(5));

        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created and
        // kept.
        pager.setOffscreenPageLimit(0);
        // The adapter only hands out the prebuilt list entries and never creates fragments itself.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //点击埋点
                emitClickAgent(position);

                // Swipes and tab taps both reach this point, so the highlight stays in step with
                // the page. The position is stored before the reload so that onResume reloads the
                // same page.
                chageTab(position);
                mCurrentFragmentPosition = position;
                ((HJOrderFrament) fragmentList.get(mCurrentFragmentPosition)).reload("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // status stays 0 when the extras carry neither key, so the first page is shown.
        pager.setCurrentItem(getStatus());

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToHome();
            }
        });
    }

    public void backToHome() {
        finish();
    }

    /**
     * Highlights the tapped tab and then moves the pager. When the page actually changes,
     * onPageSelected runs chageTab and reloads the fragment as well.
     */
    public void onItemClick(View v) {

        resetStatus();
        Resources res = getBaseContext().getResources();

        // An unknown id falls to default, which leaves every tab reset and none highlighted.
        switch (v.getId()) {
            case R.id.order_item_tab_1:
                TextView tx1 = findViewById(R.id.order_tab_txt_1);
                tx1.setTextColor(res.getColor(R.color.textRedColor));
                View line = findViewById(R.id.order_tab_line_1);
                line.setVisibility(View.VISIBLE);
                pager.setCurrentItem(0);
                break;
            case R.id.order_item_tab_2:
                TextView tx2 = findViewById(R.id.order_tab_txt_2);
                tx2.setTextColor(res.getColor(R.color.textRedColor));
                View line2 = findViewById(R.id.order_tab_line_2);
                line2.setVisibility(View.VISIBLE);
                pager.setCurrentItem(1);
                break;
            case R.id.order_item_tab_3:
                TextView tx3 = findViewById(R.id.order_tab_txt_3);
                tx3.setTextColor(res.getColor(R.color.textRedColor));
                View line3 = findViewById(R.id.order_tab_line_3);
                line3.setVisibility(View.VISIBLE);
                pager.setCurrentItem(2);
                break;
            case R.id.order_item_tab_4:
                TextView tx4 = findViewById(R.id.order_tab_txt_4);
                tx4.setTextColor(res.getColor(R.color.textRedColor));
                View line4 = findViewById(R.id.order_tab_line_4);
                line4.setVisibility(View.VISIBLE);
                pager.setCurrentItem(3);
                break;
            case R.id.order_item_tab_5:
                TextView tx5 = findViewById(R.id.order_tab_txt_5);
                tx5.setTextColor(res.getColor(R.color.textRedColor));
                View line5 = findViewById(R.id.order_tab_line_5);
                line5.setVisibility(View.VISIBLE);
                pager.setCurrentItem(4);
                break;
            case R.id.order_item_tab_6:
                TextView tx6 = findViewById(R.id.order_tab_txt_6);
                tx6.setTextColor(res.getColor(R.color.textRedColor));
                View line6 = findViewById(R.id.order_tab_line_6);
                line6.setVisibility(View.VISIBLE);
                pager.setCurrentItem(5);
                break;
            default:
                break;
        }
    }

    /**
     * A position outside 0 to 5 leaves every tab in the reset state.
     */
    public void chageTab(int position) {

        resetStatus();

        Resources res = getBaseContext().getResources();
        switch (position) {
            case 0:
                TextView tx1 = findViewById(R.id.order_tab_txt_1);
                tx1.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_1).setVisibility(View.VISIBLE);
                break;
            case 1:
                TextView tx2 = findViewById(R.id.order_tab_txt_2);
                tx2.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_2).setVisibility(View.VISIBLE);
                break;
            case 2:
                TextView tx3 = findViewById(R.id.order_tab_txt_3);
                tx3.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_3).setVisibility(View.VISIBLE);
                break;
            case 3:
                TextView tx4 = findViewById(R.id.order_tab_txt_4);
                tx4.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_4).setVisibility(View.VISIBLE);
                break;
            case 4:
                TextView tx5 = findViewById(R.id.order_tab_txt_5);
                tx5.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_5).setVisibility(View.VISIBLE);
                break;
            case 5:
                TextView tx6 = findViewById(R.id.order_tab_txt_6);
                tx6.setTextColor(res.getColor(R.color.textRedColor));
                findViewById(R.id.order_tab_line_6).setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Underlines are made INVISIBLE rather than GONE, so they keep their space and the tab row
     * does not shift when the highlight moves.
     */
    public void resetStatus() {
        Resources res = getBaseContext().getResources();
        TextView tx1 = findViewById(R.id.order_tab_txt_1);
        tx1.setTextColor(res.getColor(R.color.colorText));
        View line = findViewById(R.id.order_tab_line_1);
        line.setVisibility(View.INVISIBLE);

        TextView tx2 = findViewById(R.id.order_tab_txt_2);
        tx2.setTextColor(res.getColor(R.color.colorText));
        View line2 = findViewById(R.id.order_tab_line_2);
        line2.setVisibility(View.INVISIBLE);

        TextView tx3 = findViewById(R.id.order_tab_txt_3);
        tx3.setTextColor(res.getColor(R.color.colorText));
        View line3 = findViewById(R.id.order_tab_line_3);
        line3.setVisibility(View.INVISIBLE);

        TextView tx4 = findViewById(R.id.order_tab_txt_4);
        tx4.setTextColor(res.getColor(R.color.colorText));
        View line4 = findViewById(R.id.order_tab_line_4);
        line4.setVisibility(View.INVISIBLE);

        TextView tx5 = findViewById(R.id.order_tab_txt_5);
        tx5.setTextColor(res.getColor(R.color.colorText));
        View line5 = findViewById(R.id.order_tab_line_5);
        line5.setVisibility(View.INVISIBLE);

        TextView tx6 = findViewById(R.id.order_tab_txt_6);
        tx6.setTextColor(res.getColor(R.color.colorText));
        View line6 = findViewById(R.id.order_tab_line_6);
        line6.setVisibility(View.INVISIBLE);

    }

    /**
     * Each underline's width is set to the natural width of its label, so the underline spans
     * exactly the text.
     */
    public void initLine() {
        View line1 = findViewById(R.id.order_tab_line_1);
        line1.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_1));

        View line2 = findViewById(R.id.order_tab_line_2);
        line2.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_2));

        View line3 = findViewById(R.id.order_tab_line_3);
        line3.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_3));

        View line4 = findViewById(R.id.order_tab_line_4);
        line4.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_4));

        View line5 = findViewById(R.id.order_tab_line_5);
        line5.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_5));

        View line6 = findViewById(R.id.order_tab_line_6);
        line6.getLayoutParams().width = measureWidth((TextView) findViewById(R.id.order_tab_txt_6));
    }

    public int measureWidth(TextView textView) {
        int widthSize;
        // An UNSPECIFIED spec with size 0 lets the TextView report its unconstrained text width;
        // the same spec is passed for the height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, widthMeasureSpec);
        widthSize = textView.getMeasuredWidth();
        return widthSize;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so analytics records the time spent on this page.
        MobclickAgent.onPageEnd("Page_orderdetail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Page_orderdetail");

        // The flag is cleared before reloading, so one request causes exactly one reload.
        if (needUpdate) {
            needUpdate = false;
            ((HJOrderFrament) fragmentList.get(mCurrentFragmentPosition)).reload("");
        }
    }

    /**
     * Defaults to 0, which selects the first page when no extra sets it.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 点击埋点
     */
    public void emitClickAgent(int index) {

        // Only five labels exist for six pages. Index 1 sends "daifahuo", while index 5 skips the
        // put and sends the event with an empty map.
        String[] types = {"all", "daifahuo", "daifakuan", "daishouhuo", "finsh"};
        Map<String, Object> mapParams = new HashMap<>();
        if (index <= 4) {
            mapParams.put("type", types[index]);
        }

        MobclickAgentUtil.doAgent(this, "Button-swich", mapParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity through backToHome, the same way the title back
        // button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToHome();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
