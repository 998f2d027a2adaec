/*
 * Fetches home-screen data through the shared request helper and hands the results to callbacks.
 * The exception is the guess-you-like list, which is written straight into a HomeGuessLikeAdapter
 * and SmartRefreshLayout supplied by the caller. redPacket, getHomeData and getHotGoods take the
 * listener interfaces declared on HomePresenter. The same-named interfaces nested here are
 * distinct types. Each request is independent, none of them touches the bound view, and the
 * methods can be called in any order. Only guessLike stops the refresh indicators on every
 * outcome.
 */
package com.lantevan.present;

import android.content.Context;

import com.lantevan.adapter.HomeGuessLikeAdapter;
import com.lantevan.hjshop.databinding.FragmentHomeNewBinding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.RecommandBean;
import com.lantevan.util.RequestUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewPresenter {
    public Context context;
    private FragmentHomeNewBinding binds;

    public HomeNewPresenter(Context context, FragmentHomeNewBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Logged-out users get false at once and no request is sent. For a logged-in user, true means
     * the server's status field equals 1.
     */
    public void redPacket(HomePresenter.OnRedPacketListener listener) {
        if (HJAppManager.getInstance().isAppLogin) {
            HashMap<String, Object> params = new HashMap<>();
            RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/openRedEnvelope/recordInfo", params, 1, false, true, new RequestResultListener() {
                @Override
                public void success(String code, String mssage) {
                    super.success(code, mssage);
                    try {
                        JSONObject dataObj = new JSONObject(mssage);
                        // For example, {"status":1} gives true and {"status":0} gives false. A
                        // missing or non-numeric status throws, and then the listener is not
                        // called.
                        listener.onRedPacketCallBack(dataObj.getInt("status") == 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void success(String message) {
                    listener.onRedPacketCallBack(false);
                    super.success(message);
                }
            });
        } else {
            listener.onRedPacketCallBack(false);
        }
    }


    public void getHomeData(HomePresenter.onHomeDataListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                // The whole response body is mapped onto HomeBean. Only this two-argument success
                // path calls the listener, so on errors it is never called.
                HomeBean homeData = com.alibaba.fastjson.JSONObject.parseObject(mssage, HomeBean.class);
                listener.onHome(homeData);
            }
        });
    }

    public void getHotGoods(HomePresenter.onHomeHotListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home/SpecialOffer", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                // Special-offer data is handled the same way, and error answers leave the listener
                // uncalled.
                HomeSpecialSaleBean homeData = com.alibaba.fastjson.JSONObject.parseObject(mssage, HomeSpecialSaleBean.class);
                listener.onHotCallBack(homeData);
            }
        });
    }

    //获取猜你喜欢列表
    public void guessLike(int pageNumber, int batchSize, SmartRefreshLayout refreshLayout, HomeGuessLikeAdapter adapter) {
        // pageNumber and batchSize are sent as strings under the keys pageNumber and batchsize.
        // Page 1 means a fresh load.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("batchsize", String.valueOf(batchSize));
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Recommendations/goods", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                RecommandBean bean = com.alibaba.fastjson.JSONObject.parseObject(mssage, RecommandBean.class);
                // Page 1 replaces the adapter contents and clears the no-more-data flag, so
                // load-more works again after a refresh.
                if (pageNumber == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.replaceList(bean.getRecords());
                    // A null list or fewer records than batchSize marks the end, e.g. 6 of 10.
                    if (bean.getRecords() == null || bean.getRecords().size() < batchSize) {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    // On later pages nothing is appended when records is null or empty, and that
                    // empty page marks the end. With batchSize 10, a page of 7 is appended and
                    // also ends paging.
                    if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                        adapter.addListAtEnd(bean.getRecords());
                        if (bean.getRecords().size() < batchSize) {
                            refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                close(refreshLayout);
            }

            // The remaining overloads only close the indicators, so a spinner does not stay on
            // after a failure or an unexpected answer.
            @Override
            public void success(String message) {
                super.success(message);
                close(refreshLayout);
            }

            @Override
            public void errorData(String code, String message, String action) {
                super.errorData(code, message, action);
                close(refreshLayout);
            }

            @Override
            public void error(int code) {
                super.error(code);
                close(refreshLayout);
            }

            @Override
            public void noNetwork(String action) {
                super.noNetwork(action);
                close(refreshLayout);
            }
        });
    }

    /**
     * Ends refresh and load-more on the layout passed in and lets the footer follow the content
     * once loading has finished.
     */
    private void close(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }


    public interface onHomeDataListener {
        void onHome(HomeBean homeBean);
    }

    public interface OnRedPacketListener {
        void onRedPacketCallBack(boolean isShow);
    }

    public interface onHomeHotListener {
        void onHotCallBack(HomeSpecialSaleBean saleBean);
    }

}
