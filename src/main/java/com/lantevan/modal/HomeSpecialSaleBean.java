/*
 * Wraps a single list of SpecialOffersBean; it is null until setSpecialOffers is called, and the
 * getter returns that same reference.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * 特卖集合
 */

public class HomeSpecialSaleBean {



    private List<SpecialOffersBean> specialOffers;

    public List<SpecialOffersBean> getSpecialOffers() {
        return specialOffers;
    }

    public void setSpecialOffers(List<SpecialOffersBean> specialOffers) {
        this.specialOffers = specialOffers;
    }


}
