/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * the result of a trade; none is ever made here.
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
