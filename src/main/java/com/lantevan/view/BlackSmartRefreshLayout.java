package com.lantevan.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The app's refresh layout: a SmartRefreshLayout set up by initView, whose listeners receive this
 * layout itself. closeLoadingView ends whichever refresh or load-more is running.
 */
public class BlackSmartRefreshLayout extends SmartRefreshLayout {

    public interface RefreshListener {
        void onRefresh(BlackSmartRefreshLayout refreshLayout);
    }

    public interface RefreshLoadMoreListener extends RefreshListener {
        void onLoadMore(BlackSmartRefreshLayout refreshLayout);
    }

    public BlackSmartRefreshLayout(Context context) {
        super(context);
    }

    public BlackSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pull to refresh only.
     */
    public void initView(Context context) {
        initView(context, false);
    }

    /**
     * Pull to refresh, and loading more at the end when loadMore is set.
     */
    public void initView(Context context, boolean loadMore) {
        setEnableRefresh(true);
        setEnableLoadMore(loadMore);
        setNoMoreData(false);
    }

    public void setRefreshListener(final RefreshListener listener) {
        setOnRefreshListener(layout -> {
            if (listener != null) {
                listener.onRefresh(BlackSmartRefreshLayout.this);
            }
        });
    }

    public void setOnRefreshLoadMoreListener(final RefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onRefresh(BlackSmartRefreshLayout.this);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onLoadMore(BlackSmartRefreshLayout.this);
                }
            }
        });
    }

    /**
     * Ends the running refresh or load-more, hiding its header or footer.
     */
    public void closeLoadingView() {
        finishRefresh();
        finishLoadMore();
    }
}
