/*
 * Pairs an int scene id with a list of OtherGoodsBean; sceneId is 0 and goodsList null until set.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * Today's pushed goods with their scene.
 */
public class TodayRMD {

    private int sceneId;
    private List<OtherGoodsBean> goodsList;

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public List<OtherGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OtherGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
