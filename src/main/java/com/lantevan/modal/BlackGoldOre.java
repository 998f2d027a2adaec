/*
 * Groups three parts of one response: the current bonus plan as a TodayBonus, a list of Tips, and
 * a nested BlackGold. Each field is filled only through its setter, and unset fields stay null, so
 * check each one before use.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * 黑金矿山
 */

public class BlackGoldOre {

    /**
     * bonusPlanCurrent : {"day":0,"amount":"0.00040737"}
     * blackgoldOreTipsList : [{"title":"•每25秒开采24个黑金","helpCenterId":312},{"title":"•开采后积分将直接进入【账户积分】","helpCenterId":312},{"title":"•黑金将会在次日7点自动转入【我的金库】","helpCenterId":312},{"title":"•当天开采的积分获得的黑金次日立即按日释放汇率转入【我的金库】","helpCenterId":312},{"title":"•当天转化的积分在转入【我的金库】为零点后之前不能再次转化","helpCenterId":312},{"title":"•当天开采的积分次日7点自动转入【我的金库】后方可再次转化","helpCenterId":312}]
     * blackGold : {"blackGoldAmt":"0.00001000","bonusCoinAmt":0.004305450000}
     */

    private TodayBonus bonusPlanCurrent;
    /**
     * In the sample, each entry carries a title text and a helpCenterId, and every entry shares
     * the same id.
     */
    private List<Tips> blackgoldOreTipsList;
    private BlackGold blackGold;

    public TodayBonus getBonusPlanCurrent() {
        return bonusPlanCurrent;
    }

    public void setBonusPlanCurrent(TodayBonus bonusPlanCurrent) {
        this.bonusPlanCurrent = bonusPlanCurrent;
    }

    public List<Tips> getBlackgoldOreTipsList() {
        return blackgoldOreTipsList;
    }

    public void setBlackgoldOreTipsList(List<Tips> blackgoldOreTipsList) {
        this.blackgoldOreTipsList = blackgoldOreTipsList;
    }

    public BlackGold getBlackGold() {
        return blackGold;
    }

    public void setBlackGold(BlackGold blackGold) {
        this.blackGold = blackGold;
    }
}
