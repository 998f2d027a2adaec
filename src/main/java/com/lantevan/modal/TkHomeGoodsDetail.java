/*
 * Holds one affiliate goods detail as plain getter and setter pairs with no logic: names, images,
 * prices, coupon data, shop data, scores and links. Prices and amounts are Strings, so a caller
 * parses them before any arithmetic, and no field is derived from another; e.g. setting price and
 * couponAmt leaves couponPrice as it was. Lists are stored as passed in, so a getter returns that
 * same list or null.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * Detail of an affiliate (Taobao, JD, PDD) goods.
 */
public class TkHomeGoodsDetail {

    /**
     * name and title are separate fields; neither falls back to the other when null.
     */
    private String name;
    private String title;
    /**
     * Set only through setTao_title; the class does not copy it into title.
     */
    private String tao_title;
    /**
     * Both image strings are kept as given; no link is checked or built here.
     */
    private String image;
    private String white_image;
    /**
     * Three image lists are held apart: small_images, pcDescContent and imageList, each null until
     * set.
     */
    private List<String> small_images;
    private List<String> pcDescContent;
    private List<String> imageList;
    /**
     * The price and amount fields from here to coupon_info_money are Strings, e.g. "19.90"; they
     * need Double.parseDouble or BigDecimal before subtracting, and parseDouble throws
     * NumberFormatException on a blank string.
     */
    private String price;
    private String goodsPrice;
    private String couponPrice;
    /**
     * Stored and returned as given; no getter here computes it from price and couponAmt.
     */
    private String quanhou_jiage;
    private String couponAmt;
    private String coupon_info_money;
    /**
     * Kept as a String; nothing here checks it or adds parameters.
     */
    private String couponClickUrl;
    /**
     * A String like the prices, so it needs parsing before it can be added up.
     */
    private String blackGoldAmt;
    private String shop_title;
    /**
     * Kept as text, so an id of any length fits without overflow.
     */
    private String seller_id;
    private String shopIcon;
    /**
     * An int, unlike most fields here; 0 on a new instance until set.
     */
    private int user_type;
    /**
     * The three scores are Strings, so comparing them as numbers needs parsing first; e.g. "10.0"
     * sorts before "9.5" as text.
     */
    private String score1;
    private String score2;
    private String score3;
    private String tag;
    private String size;
    private String code;
    /**
     * Primitive boolean, so a new instance reads false until setAuthorized(true) is called.
     */
    private boolean authorized;
    /**
     * Two link fields kept as separate Strings; neither is derived from the other or from
     * couponClickUrl.
     */
    private String recordationLinkShortUrl;
    private String schemaUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTao_title() {
        return tao_title;
    }

    public void setTao_title(String tao_title) {
        this.tao_title = tao_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWhite_image() {
        return white_image;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public List<String> getSmall_images() {
        return small_images;
    }

    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public List<String> getPcDescContent() {
        return pcDescContent;
    }

    public void setPcDescContent(List<String> pcDescContent) {
        this.pcDescContent = pcDescContent;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getQuanhou_jiage() {
        return quanhou_jiage;
    }

    public void setQuanhou_jiage(String quanhou_jiage) {
        this.quanhou_jiage = quanhou_jiage;
    }

    public String getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getCoupon_info_money() {
        return coupon_info_money;
    }

    public void setCoupon_info_money(String coupon_info_money) {
        this.coupon_info_money = coupon_info_money;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public String getBlackGoldAmt() {
        return blackGoldAmt;
    }

    public void setBlackGoldAmt(String blackGoldAmt) {
        this.blackGoldAmt = blackGoldAmt;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public String getRecordationLinkShortUrl() {
        return recordationLinkShortUrl;
    }

    public void setRecordationLinkShortUrl(String recordationLinkShortUrl) {
        this.recordationLinkShortUrl = recordationLinkShortUrl;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }
}
