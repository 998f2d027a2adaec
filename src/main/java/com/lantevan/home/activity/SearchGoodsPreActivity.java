/*
 * Hosts a search entry screen with four tabs (Taobao, JD, Pinduoduo, in-app), where the selected
 * tab index sets which result screen a search opens. A query comes in through the soft keyboard's
 * search key or the search button, and both paths follow the same steps. Each query is first put
 * at the front of the stored history list, then the result activity for the current channel is
 * started. The history list is loaded in onResume, before any search is possible. A background
 * thread removes duplicate history entries, saves the list through SPUtils and posts an
 * "event_search_list" EventBus message.
 */
package com.lantevan.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.home.fragment.SearchGoodsPreFragment;
import com.lantevan.modal.TkHomeHotWord;
import com.lantevan.util.LogUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.lantevan.util.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索预览页（淘宝/京东/拼多多/APP）
 */
public class SearchGoodsPreActivity extends BaseNActivity {
    private ImageView iv_goods_pre_back;
    private EditText et_search_goods_pre;
    private TextView tv_search_pre_goods;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;
    private SlidingTabLayout slide_tab_layout;
    private ViewPager vp_fragment;
    /**
     * Kept equal to the ViewPager's selected page, so the order of titles fixes which index means
     * which channel.
     */
    private int chooseChannel = 0;//0:淘宝,1:京东,2:拼多多,3:APP
    /**
     * History list shared between the UI thread, which prepends to it, and the worker thread,
     * which removes duplicates from it and saves it.
     */
    private List<TkHomeHotWord> listData;
    Thread mThread;
    /**
     * Set to true only after a worker has finished saving, so it is never true before mThread is
     * assigned.
     */
    private boolean isWorking = false;

    private String[] titles = new String[]{"搜淘宝", "搜京东", "搜拼多多", "搜APP"};
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_pre);
        setWindowStyle(5);
        initView();
        initFragment();
        receiverIntent();
    }

    private void initView() {
        iv_goods_pre_back = (ImageView) findViewById(R.id.iv_goods_pre_back);
        et_search_goods_pre = (EditText) findViewById(R.id.et_search_goods_pre);
        tv_search_pre_goods = (TextView) findViewById(R.id.tv_search_pre_goods);

        iv_goods_pre_back.setOnClickListener(this);
        et_search_goods_pre.addTextChangedListener(editTextWatch);
        //监听软键盘
        et_search_goods_pre.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    String searchString = et_search_goods_pre.getText().toString();
                    if (TextUtils.isEmpty(searchString)) {
                        // Returning false for an empty query leaves the key event to the default
                        // IME handling, while every other action returns true.
                        return false;
                    }
                    inputSearchWords(searchString);
                    // Indices 0 to 2 all go to one result screen, which gets the channel number,
                    // and index 3 goes to the in-app search screen.
                    if (chooseChannel == 0 || chooseChannel == 1 || chooseChannel == 2) {
                        SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity(SearchGoodsPreActivity.this, searchString, chooseChannel);
                    } else if (chooseChannel == 3) {
                        SearchAppResultActivity.jumpToSearchAppResultActivity(SearchGoodsPreActivity.this, searchString);
                    }
                }
                return true;
            }
        });

        slide_tab_layout = findViewById(R.id.slide_tab_layout);
        vp_fragment = findViewById(R.id.vp_fragment);
        // Set here while the field is still empty, and the TextWatcher then adds or removes this
        // listener as the text changes.
        tv_search_pre_goods.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        listData = SPUtils.getInstance().getDataList(TkHomeHotWord.class);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_pre_back:
                finish();
                break;
            case R.id.tv_search_pre_goods:
                String searchString = et_search_goods_pre.getText().toString();
                // Still checked here, because the listener can be attached while the field holds
                // no text.
                if (TextUtils.isEmpty(searchString)) {
                    ToastUtil.toast("请输入搜索关键字");
                    return;
                }
                inputSearchWords(searchString);
                if (chooseChannel == 0 || chooseChannel == 1 || chooseChannel == 2) {
                    SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity(this, searchString, chooseChannel);
                } else if (chooseChannel == 3) {
                    SearchAppResultActivity.jumpToSearchAppResultActivity(this, searchString);
                }
                break;
        }
    }

    private void inputSearchWords(String searchWords) {
        if (TextUtils.isEmpty(searchWords)) {
            return;
        }
        // The new word goes at index 0, so duplicate removal keeps this newest entry and drops
        // older copies.
        listData.add(0, new TkHomeHotWord(searchWords));
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // For each i, scans from the end down to i+1 and removes later entries whose
                // keywords match. For example, adding "a" to ["b","a"] gives ["a","b","a"], and
                // index 2 is removed, which leaves ["a","b"].
                for (int i = 0; i < listData.size(); i++) {
                    for (int j = listData.size() - 1; j > i; j--) {
                        if (listData.get(i).getKeywords().equals(listData.get(j).getKeywords())) {
                            listData.remove(j);
                        }
                    }
                }
                SPUtils.getInstance().setDataList(listData);
                isWorking = true;
                LogUtil.e("存储完成");
                EventBus.getDefault().post(new MessageEvent("event_search_list"));
            }
        });
        mThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only reached after a worker has finished, because isWorking is set to true at the end of
        // run().
        if (isWorking)
            mThread.interrupt();
    }

    private void initFragment() {
        // The adapter keeps a reference to fragmentList, which is filled after this call but
        // before setAdapter, so the pager sees all four pages.
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(SearchGoodsPreFragment.getInstance(i, titles[i]));
        }
        vp_fragment.setAdapter(slidePageFragmentAdapter);
        slide_tab_layout.setViewPager(vp_fragment);
        vp_fragment.setCurrentItem(0);
        // A limit of 4 keeps all four tab fragments in memory while the user switches tabs.
        vp_fragment.setOffscreenPageLimit(4);
        // Sets the starting channel to 0, because page selection callbacks only update it after
        // the listener below is added.
        chooseChannel = vp_fragment.getCurrentItem();
        vp_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                chooseChannel = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets receiverIntent read the extras of the new launch, not
        // the first one.
        setIntent(intent);
        receiverIntent();
    }


    private void receiverIntent() {
        // A value of 1 opens the JD tab, and any other value, or no extra, opens the Taobao tab.
        int jdSearch = getIntent().getIntExtra("jdSearch", 0);
        if (jdSearch == 1) {
            chooseChannel = 1;
            vp_fragment.setCurrentItem(1);
        } else {
            vp_fragment.setCurrentItem(0);
        }
    }

    private TextWatcher editTextWatch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Tapping the search button only runs a search while the field contains text.
            if (s.length() > 0) {
                tv_search_pre_goods.setOnClickListener(SearchGoodsPreActivity.this);
            } else {
                tv_search_pre_goods.setOnClickListener(null);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
