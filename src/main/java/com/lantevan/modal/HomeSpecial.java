/*
 * Data holder for one special area of the home answer, as kept in HomeBean.specialArea, pairing a
 * top picture and two int codes with its HomeGoods.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * A special recommendation area with its goods.
 */
public class HomeSpecial {

    private String specialTopPic;
    /**
     * An unset int reads 0, so a missing type or sceneId cannot be told apart from an actual 0.
     */
    private int type;
    private int sceneId;
    /**
     * Null until setGoods is called; the setter keeps the caller's list.
     */
    private List<HomeGoods> goods;

    public String getSpecialTopPic() {
        return specialTopPic;
    }

    public void setSpecialTopPic(String specialTopPic) {
        this.specialTopPic = specialTopPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public List<HomeGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<HomeGoods> goods) {
        this.goods = goods;
    }
}
