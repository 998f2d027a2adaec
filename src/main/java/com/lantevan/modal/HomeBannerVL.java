/*
 * Groups banners, menu icons, activity floors and the new-user area into one object so they can be
 * bound as one row. Its element types are the same ones HomeBean uses, and the setters keep the
 * references they are given, so lists taken from a HomeBean are shared rather than copied.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * The top sections of the home page, bound as one row.
 */
public class HomeBannerVL {

    private List<BannersBean> banners;
    private List<IconsBean> icons;
    private List<FloorDTOSBean> floorDTOS;
    /**
     * Typed as HomeBean's nested class, so a change to HomeBean.JuniorAreaConfigBean also reaches
     * this row.
     */
    private HomeBean.JuniorAreaConfigBean juniorAreaConfig;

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

    public List<FloorDTOSBean> getFloorDTOS() {
        return floorDTOS;
    }

    public void setFloorDTOS(List<FloorDTOSBean> floorDTOS) {
        this.floorDTOS = floorDTOS;
    }

    public HomeBean.JuniorAreaConfigBean getJuniorAreaConfig() {
        return juniorAreaConfig;
    }

    public void setJuniorAreaConfig(HomeBean.JuniorAreaConfigBean juniorAreaConfig) {
        this.juniorAreaConfig = juniorAreaConfig;
    }
}
