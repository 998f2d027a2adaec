/*
 * Lets a host ask a fragment to reload or to fetch more, and hear when each one finishes.
 */
package com.lantevan.ui.fragment;

public interface IRefreshFragment {

    void refresh(Callback callback);

    void loadMore(Callback callback);

    interface Callback {
        void onRefreshDone();

        void onLoadMoreDone();
    }
}
