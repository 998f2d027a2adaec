/*
 * Describes one floor: its floorNum, a totalY value, and the list of SmsActivityDTOsBean items on
 * it. Nothing here computes totalY or checks that each item's own floorNum matches the outer one;
 * in the sample both are 0.
 */
package com.lantevan.modal;

import java.util.List;

public class FloorDTOSBean {
    /**
     * totalY : 0
     * floorNum : 0
     * smsActivityDTOs : [{"backgroundImage":"http://img.shop.example/3204/M00/78/8B/CgoKM18nFAOIA_rOAABQoRwcXl8933.webp","floorNum":0,"height":1000,"introduce":"","openType":"","orderNum":1,"pinUrl":"http://zo.shop.example/2f20ce7574263dd0e6d79a18eed0ce42/7431/CgoKM1vrjmmAJ6_hAADDieazItw426.jpg","searchUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","server":"","srcUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","status":1,"tag":"1","title":"标题","type":3,"typeName":"栏目类型","width":750},{"backgroundImage":"http://img.shop.example/3204/M00/78/8B/CgoKM18nFAOIA_rOAABQoRwcXl8933.webp","floorNum":0,"height":1000,"introduce":"","openType":"","orderNum":1,"pinUrl":"http://zo.shop.example/2f20ce7574263dd0e6d79a18eed0ce42/7431/CgoKM1vrjmmAJ6_hAADDieazItw426.jpg","searchUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","server":"","srcUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","status":1,"tag":"1","title":"标题","type":3,"typeName":"栏目类型","width":750},{"backgroundImage":"http://img.shop.example/3204/M00/78/8B/CgoKM18nFAOIA_rOAABQoRwcXl8933.webp","floorNum":0,"height":1000,"introduce":"","openType":"","orderNum":1,"pinUrl":"http://zo.shop.example/2f20ce7574263dd0e6d79a18eed0ce42/7431/CgoKM1vrjmmAJ6_hAADDieazItw426.jpg","searchUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","server":"","srcUrl":"http://m.shop.example/list/d0b3a1f7a3ebfa53ea63b1496272d680.html","status":1,"tag":"1","title":"标题","type":3,"typeName":"栏目类型","width":750}]
     */

    private int totalY;
    /**
     * Unset ints read 0 and an unset list reads null, so an absent floor number looks the same as
     * floor 0.
     */
    private int floorNum;
    /**
     * The sample items each give width 750, height 1000 and orderNum 1, so equal orderNum values
     * can occur, and sorting on them leaves ties.
     */
    private List<SmsActivityDTOsBean> smsActivityDTOs;

    public int getTotalY() {
        return totalY;
    }

    public void setTotalY(int totalY) {
        this.totalY = totalY;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public List<SmsActivityDTOsBean> getSmsActivityDTOs() {
        return smsActivityDTOs;
    }

    public void setSmsActivityDTOs(List<SmsActivityDTOsBean> smsActivityDTOs) {
        this.smsActivityDTOs = smsActivityDTOs;
    }
}
