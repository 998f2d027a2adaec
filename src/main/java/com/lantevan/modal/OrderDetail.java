/*
 * Data holder for an order awaiting review: its id and its OrderProduct lines.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * An order still to be reviewed.
 */
public class OrderDetail {

    private String id;
    /**
     * The setter keeps the caller's list, so later changes to that list show up here.
     */
    private List<OrderProduct> skus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<OrderProduct> getSkus() {
        return skus;
    }

    public void setSkus(List<OrderProduct> skus) {
        this.skus = skus;
    }
}
