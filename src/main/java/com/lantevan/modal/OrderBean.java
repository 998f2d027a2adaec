package com.lantevan.modal;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An order of the user. createTime is in seconds and prices are in cents; type 11 is a virtual
 * goods order. The list shows each order as a head row, one row per goods and a foot row: itemType,
 * proIndex, num and money are set by the app on the copies made for those rows.
 */
public class OrderBean implements MultiItemEntity, Cloneable {

    private String id;
    private String number;
    private int type;
    private int status;
    private long createTime;
    private List<OrderProduct> skus;

    private int itemType;
    private int proIndex;
    private int num;
    private int money;

    /**
     * A shallow copy: the copy shares the skus list with this order.
     */
    @Override
    public OrderBean clone() {
        try {
            return (OrderBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<OrderProduct> getSkus() {
        return skus;
    }

    public void setSkus(List<OrderProduct> skus) {
        this.skus = skus;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getProIndex() {
        return proIndex;
    }

    public void setProIndex(int proIndex) {
        this.proIndex = proIndex;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
