/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * told how a trade page call ended.
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
