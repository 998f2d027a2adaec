/*
 * Holds bonus figures as a pair of nested beans, one for the active bonus and one for the everyday
 * bonus, each read and written through plain getters and setters with no checks or conversion.
 * Amounts are kept as strings, so any parsing or formatting is left to the caller. The user count
 * and rank are plain ints that default to 0 when never set.
 */
package com.lantevan.home.bean;

import java.io.Serializable;

/**
 * Both nested types also implement Serializable, because serializing this bean writes each
 * non-null field, and a field that is not serializable would throw NotSerializableException.
 */
public class BonusDataBean implements Serializable {

    private ActiveBonusBean activeBonus;
    private EverydayBonusBean everydayBonus;

    public ActiveBonusBean getActiveBonus() {
        return activeBonus;
    }

    public void setActiveBonus(ActiveBonusBean activeBonus) {
        this.activeBonus = activeBonus;
    }

    public EverydayBonusBean getEverydayBonus() {
        return everydayBonus;
    }

    public void setEverydayBonus(EverydayBonusBean everydayBonus) {
        this.everydayBonus = everydayBonus;
    }

    public static class ActiveBonusBean implements Serializable {

        private String blackGoldDebrisAmt;
        private String bonusAmt;

        public String getBlackGoldDebrisAmt() {
            return blackGoldDebrisAmt;
        }

        public void setBlackGoldDebrisAmt(String blackGoldDebrisAmt) {
            this.blackGoldDebrisAmt = blackGoldDebrisAmt;
        }

        public String getBonusAmt() {
            return bonusAmt;
        }

        public void setBonusAmt(String bonusAmt) {
            this.bonusAmt = bonusAmt;
        }
    }

    public static class EverydayBonusBean implements Serializable {

        /**
         * An unset count or rank reads as 0, the same as a real zero, while an unset amount string
         * reads as null.
         */
        private int bonusUserCnt;
        private String bonusAmt;
        private String medianBonusAmt;
        private String medianFrozenBlackGoldAmt;
        private int bonusRank;

        public int getBonusUserCnt() {
            return bonusUserCnt;
        }

        public void setBonusUserCnt(int bonusUserCnt) {
            this.bonusUserCnt = bonusUserCnt;
        }

        public String getBonusAmt() {
            return bonusAmt;
        }

        public void setBonusAmt(String bonusAmt) {
            this.bonusAmt = bonusAmt;
        }

        public String getMedianBonusAmt() {
            return medianBonusAmt;
        }

        public void setMedianBonusAmt(String medianBonusAmt) {
            this.medianBonusAmt = medianBonusAmt;
        }

        public String getMedianFrozenBlackGoldAmt() {
            return medianFrozenBlackGoldAmt;
        }

        public void setMedianFrozenBlackGoldAmt(String medianFrozenBlackGoldAmt) {
            this.medianFrozenBlackGoldAmt = medianFrozenBlackGoldAmt;
        }

        public int getBonusRank() {
            return bonusRank;
        }

        public void setBonusRank(int bonusRank) {
            this.bonusRank = bonusRank;
        }
    }
}
