/*
 * Holds a tab name, cid and menu list; this class and Menu both implement Serializable, so a tab
 * can go through Java serialization as long as the List it holds is serializable too.
 */
package com.lantevan.modal;

import java.io.Serializable;
import java.util.List;

/**
 * A Taobao category tab with its sub-menu.
 */
public class TkHomeTab implements Serializable {

    private String name;
    /**
     * Kept as a String, so any category id is stored as given.
     */
    private String cid;
    private List<Menu> menu;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    /**
     * Static nested and Serializable itself, which the menu entries need for the whole tab to
     * serialize.
     */
    public static class Menu implements Serializable {

        private String text;
        private String img;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
