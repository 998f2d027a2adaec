package com.lantevan.modal;

public class SpecialSaleBean {
    /**
     * This field is package-private and has no accessors, so only classes in com.lantevan.modal
     * can reach it.
     */
    String title;
}
