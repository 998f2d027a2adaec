/*
 * Data holder for the home page answer, with nested types for the new-user area and the activity
 * campaign area; special areas are HomeSpecial objects that hold HomeGoods. No method computes
 * anything: each getter returns the stored reference and each setter replaces it, so every list is
 * shared with whoever set it and is null until set.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * The Home answer: banners, menu icons, the new-user area, activity floors and
 * special areas.
 */
public class HomeBean {

    private List<BannersBean> banners;
    private List<IconsBean> icons;
    /**
     * Same type as HomeBannerVL.juniorAreaConfig, so one instance can be handed from here to that
     * row as is.
     */
    private JuniorAreaConfigBean juniorAreaConfig;
    private CompaignAreaV1Bean compaignAreaV1;
    private List<HomeSpecial> specialArea;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public JuniorAreaConfigBean getJuniorAreaConfig() {
        return juniorAreaConfig;
    }

    public void setJuniorAreaConfig(JuniorAreaConfigBean juniorAreaConfig) {
        this.juniorAreaConfig = juniorAreaConfig;
    }

    public CompaignAreaV1Bean getCompaignAreaV1() {
        return compaignAreaV1;
    }

    public void setCompaignAreaV1(CompaignAreaV1Bean compaignAreaV1) {
        this.compaignAreaV1 = compaignAreaV1;
    }

    public List<HomeSpecial> getSpecialArea() {
        return specialArea;
    }

    public void setSpecialArea(List<HomeSpecial> specialArea) {
        this.specialArea = specialArea;
    }

    public static class JuniorAreaConfigBean {

        /**
         * The accessors isIsShow and setIsShow give the bean property isShow; an unset field reads
         * false.
         */
        private boolean isShow;
        private List<GoodsBean> goods;

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }
    }

    /**
     * show 1 shows the floors.
     */
    public static class CompaignAreaV1Bean {

        /**
         * An int rather than a boolean: 1 shows the floors, and an unset field reads 0.
         */
        private int show;
        /**
         * Same element type as HomeBannerVL.floorDTOS, so the list can be handed over without
         * conversion.
         */
        private List<FloorDTOSBean> floorDTOS;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<FloorDTOSBean> getFloorDTOS() {
            return floorDTOS;
        }

        public void setFloorDTOS(List<FloorDTOSBean> floorDTOS) {
            this.floorDTOS = floorDTOS;
        }
    }
}
