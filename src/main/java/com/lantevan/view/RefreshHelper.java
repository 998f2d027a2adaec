/*
 * Connects a RefreshLayout's pull-to-refresh and push-to-load-more gestures to swapping header and
 * footer views, and passes finished gestures on to a caller-supplied onLoadCallBack. Pull distance
 * sets isReady, the layout's onLoad sets rfreshIsRelease, and setRefreshView picks one of three
 * header layouts from those two flags, using flag so that it only calls setHeaderView when the
 * chosen header changes. Load-more inflates a fresh footer through setLoadMoreView. The callback
 * must be set before the first refresh or load-more, because the listeners call it without a null
 * check.
 */
package com.lantevan.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public class RefreshHelper {

    Context mContext;
    RefreshLayout mRefreshLayout;
    View loadMoreView;
    public onLoadCallBack onLoadCallBack;
    /**
     * Becomes true once the pull distance exceeds 150 and decides whether the ready or release
     * header can be shown.
     */
    Boolean isReady = false;
    /**
     * Set when the layout reports onLoad (the pull was released) and cleared when a refresh
     * starts.
     */
    Boolean rfreshIsRelease = false;
    /**
     * Header currently set: 0 none or reset, 1 pull header, 2 release header, 3 ready header.
     */
    int flag = 0;

    /**
     * Registers both the refresh and the load-more listener unconditionally.
     */
    public RefreshHelper(Context context, RefreshLayout ptrlListView ) {
        this.mContext = context;
        this.mRefreshLayout = ptrlListView;
        setRefreshView();
        mRefreshLayout.setOnPullRefreshListener(new RefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the release flag and flag forces setRefreshView to set a header again;
                // isReady keeps its last value, so a refresh after a pull of more than 150 shows
                // the ready header (flag 3), otherwise the pull header (flag 1).
                rfreshIsRelease = false;
                flag = 0;
                setRefreshView();
                onLoadCallBack.onRefresh();
            }

            @Override
            public void onPullDistance(int distance) {
                Log.d("refresh____",distance+"");
                // For example, a distance of 151 gives true and 150 gives false; setRefreshView
                // then switches headers only if the state changed.
                isReady = distance>150;
                setRefreshView();
            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onLoad() {
                // With isReady already true, this makes setRefreshView show the release header and
                // set flag to 2.
                rfreshIsRelease = true;
                setRefreshView();
            }
        });
        mRefreshLayout.setOnPushLoadMoreListener(new RefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setLoadMoreView();
                onLoadCallBack.onLoadMore();
            }

            @Override
            public void onPushDistance(int distance) {

            }
            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }



    /**
     * refresh decides whether a pull listener is installed, and loadmore both enables load-more on
     * the layout and decides whether a push listener is installed.
     */
    public RefreshHelper(Context context,RefreshLayout ptrlListView,boolean refresh,final boolean loadmore) {
        this.mContext = context;
        this.mRefreshLayout = ptrlListView;
        setLoadEnd();
        mRefreshLayout.setLoadMoreEnable(loadmore);
        if(refresh){
            setRefreshView();
            mRefreshLayout.setOnPullRefreshListener(new RefreshLayout.OnPullRefreshListener() {
                @Override
                public void onRefresh() {
                    rfreshIsRelease = false;
                    flag = 0;
                    setRefreshView();
                    // loadMoreView exists only after a load-more has run; its text and progress
                    // bar are put back into the loading state so the next load-more starts from
                    // it.
                    if(loadMoreView!=null){
                        TextView tvLoadMore = (TextView) loadMoreView.findViewById(R.id.tv_load_more);
                        View progressBar = loadMoreView.findViewById(R.id.pb);
                        progressBar.setVisibility(View.VISIBLE);
                        tvLoadMore.setText("正在加载...");
                    }
                    onLoadCallBack.onRefresh();
                    // Each refresh registers a new push listener that behaves the same as the one
                    // set below.
                    if(loadmore){
                        mRefreshLayout.setOnPushLoadMoreListener(new RefreshLayout.OnPushLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                setLoadMoreView();
                                onLoadCallBack.onLoadMore();
                            }

                            @Override
                            public void onPushDistance(int distance) {

                            }

                            @Override
                            public void onPushEnable(boolean enable) {

                            }
                        });
                    }
                }

                @Override
                public void onPullDistance(int distance) {
                    Log.d("refresh____",distance+"");
                    isReady = distance>150;
                    setRefreshView();
                }

                @Override
                public void onPullEnable(boolean enable) {

                }

                @Override
                public void onLoad() {
                    rfreshIsRelease = true;
                    setRefreshView();
                }
            });
        }
        if(loadmore){
            mRefreshLayout.setOnPushLoadMoreListener(new RefreshLayout.OnPushLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    setLoadMoreView();
                    onLoadCallBack.onLoadMore();
                }

                @Override
                public void onPushDistance(int distance) {

                }
                @Override
                public void onPushEnable(boolean enable) {

                }
            });
        }
    }






    public interface onLoadCallBack{
        void onLoadMore();
        void onRefresh();

    }

    /**
     * Shares the one callback field with setOnLoadMoreBack, so whichever is called last wins.
     */
    public void setOnLoadCallBack(onLoadCallBack onLoadCallBack ){
        this.onLoadCallBack = onLoadCallBack;

    }

    public void setOnLoadMoreBack(onLoadCallBack onLoadCallBack ){
        this.onLoadCallBack = onLoadCallBack;

    }

    /**
     * Inflates all three header layouts on every call, even though at most one is used. Example:
     * with isReady false and flag 3, flag becomes 1 and the pull header is set; with isReady true,
     * rfreshIsRelease true and flag 1, flag becomes 2 and the release header is set.
     */
    public void setRefreshView(){
        View pullHeaderView = View.inflate(mContext,R.layout.layout_refresh_pull,null);
        View pullDownHeaderView = View.inflate(mContext,R.layout.layout_refresh_ready,null);
        View pushUpHeaderView = View.inflate(mContext,R.layout.layout_refresh_release,null);
        Log.d("refreshflag____",flag+"");
        if(!isReady&&flag!=1){
            flag = 1;
            mRefreshLayout.setHeaderView(pullHeaderView);
        }
        if(isReady){
            if(rfreshIsRelease&&flag!=2){
                flag = 2;
                mRefreshLayout.setHeaderView(pushUpHeaderView);
            }
            if(!rfreshIsRelease&&flag!=3){
                flag = 3;
                mRefreshLayout.setHeaderView(pullDownHeaderView);
            }
        }
    }

    /**
     * Inflates a new footer on each call and keeps it in loadMoreView so a later refresh can reset
     * its progress bar and text.
     */
    public void setLoadMoreView(){
        loadMoreView = View.inflate(mContext,R.layout.layout_refresh_loadmore,null);
        TextView tvLoadMore = (TextView) loadMoreView.findViewById(R.id.tv_load_more);
        View progressBar = loadMoreView.findViewById(R.id.pb);
        progressBar.setVisibility(View.VISIBLE);
        tvLoadMore.setText("正在加载...");
        mRefreshLayout.setFooterView(loadMoreView);
    }

    public void setLoadEnd(){
    }

}
