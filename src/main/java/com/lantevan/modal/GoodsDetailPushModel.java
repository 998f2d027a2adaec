package com.lantevan.modal;

/**
 * Goods id handed over by a Weex page.
 */
public class GoodsDetailPushModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
