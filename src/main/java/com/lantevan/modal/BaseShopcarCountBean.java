/*
 * Wraps one int count in a field named data, which reads 0 until set.
 */
package com.lantevan.modal;

/**
 * Cart badge count.
 */
public class BaseShopcarCountBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
