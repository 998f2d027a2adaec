/*
 * Shows a search start page with two sets of keyword tags: hot words fetched from the server, only
 * when type is 0, and the search history saved through SPUtils. Tapping any tag puts the word
 * first in the history, removes repeats, saves and redraws the history, then opens a result
 * activity chosen by type. init registers the fragment on EventBus and onDestroy unregisters it;
 * an event_search_list event reloads the history. listData holds the history and is shared by
 * loadSearchList, inputSearchWords and the event handler.
 */
package com.lantevan.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.SearchAppResultActivity;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.modal.TkHomeHotWord;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.xsy.lib.ShowButtonLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsPreFragment extends BaseNLazyFragment {

    private ShowButtonLayout showButton;
    private LinearLayout lin_hot_search;
    private ShowButtonLayout showButton2;
    private List<TkHomeHotWord> listData;
    /**
     * Read from the arguments in init: 0 also shows the hot search block, 0 to 2 open the goods
     * result screen, and any other value opens the app result screen.
     */
    private int type;

    public static SearchGoodsPreFragment getInstance(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        SearchGoodsPreFragment fragment = new SearchGoodsPreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_pre;
    }

    @Override
    protected void init() {
        // Registering is what lets onReceiverMsg receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        showButton = ((ShowButtonLayout) rootView.findViewById(R.id.showButton));
        lin_hot_search = ((LinearLayout) rootView.findViewById(R.id.lin_hot_search));
        showButton2 = ((ShowButtonLayout) rootView.findViewById(R.id.showButton2));
    }

    @Override
    protected void lazyLoad() {
        if (type == 0) {
            lin_hot_search.setVisibility(View.VISIBLE);
            initGoodsPre();
        } else {
            lin_hot_search.setVisibility(View.GONE);
        }
        // The history loads for every type, apart from the hot word request.
        loadSearchList();

    }

    private void initGoodsPre() {
        Map<String, Object> requestCode = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TK/getDaJiaDouZaiSou", requestCode, 0, false, false, new RequestResultListener() {

            @Override
            public void success(String url, String result) {
                super.success(url, result);
                List<TkHomeHotWord> list = JsonUtil.gson.fromJson(result, new TypeToken<List<TkHomeHotWord>>() {
                }.getType());
                // A null or empty response leaves any hot tags already shown as they are.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The old tags are removed before refilling so that repeated loads do not
                // duplicate them.
                showButton.removeAllViews();
                loadPreData(showButton, list);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverMsg(final MessageEvent event) {
        String recode = event.getRecode();
        // Only event_search_list is handled; any other code is ignored.
        switch (recode) {
            case "event_search_list": //加载搜索历史记录
                loadSearchList();
                break;
        }
    }


    private void loadSearchList() {
        listData = SPUtils.getInstance().getDataList(TkHomeHotWord.class);
        // With no stored history the earlier history tags stay on screen.
        if (listData == null || listData.size() == 0) {
            return;
        }

        LogUtil.e("历史搜索==" + JSON.toJSONString(listData));
        showButton2.removeAllViews();
        loadPreData(showButton2, listData);
    }

    private void loadPreData(ShowButtonLayout showButton, List<TkHomeHotWord> list) {
        // Each keyword becomes one inflated TextView whose tag holds the keyword, and the click
        // handler reads the word back from that tag.
        TkHomeHotWord[] data = list.toArray(new TkHomeHotWord[list.size()]);
        for (int i = 0; i < data.length; i++) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.hot_search_tv, this.showButton, false);
            tv.setText(data[i].getKeywords());
            tv.setTag(data[i].getKeywords());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String searchText = (String) v.getTag();
                    inputSearchWords(searchText);
                    // The word is saved to the history before the result screen opens.
                    jumpToSearHistoryActivity(searchText);
                }
            });
            showButton.addView(tv);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void jumpToSearHistoryActivity(String searchText) {
        // Types 0, 1 and 2 fall through to the same goods search call and pass the type on.
        switch (type) {
            case 0:
            case 1:
            case 2:
                SearchTKResultGoodsActivity.jumpToSearchGoodsListActivity(getActivity(), searchText, type);
                break;
            default:
                SearchAppResultActivity.jumpToSearchAppResultActivity(getActivity(), searchText);
                break;
        }
    }


    private void inputSearchWords(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            return;
        }

        // The new word goes in at index 0, so the history is newest first.
        listData.add(0, new TkHomeHotWord(searchText));

        //去除重复词条
        for (int i = 0; i < listData.size(); i++) {
            // For each i the inner loop scans from the end down to i+1 and removes later copies,
            // keeping the earliest, which is the newest. Going backward means a removal never
            // shifts an index still to be checked. For example, prepending b to [a, b, c] gives
            // [b, a, b, c], and i = 0 removes index 2, leaving [b, a, c].
            for (int j = listData.size() - 1; j > i; j--) {
                if (listData.get(i).getKeywords().equals(listData.get(j).getKeywords())) {
                    listData.remove(j);
                }
            }
        }

        // The whole deduplicated list is saved, then loadSearchList reads it back and rebuilds the
        // history tags.
        SPUtils.getInstance().setDataList(listData);
        LogUtil.e("存储完成");

        //刷新搜索历史
        loadSearchList();
    }


    @Override
    public void onWidgetClick(View view) {

    }
}
