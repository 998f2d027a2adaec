/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * how a page is opened.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
