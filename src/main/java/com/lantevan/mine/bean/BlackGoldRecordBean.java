/*
 * Pairs a rules text with a list of ListBean rows, each carrying its amounts as text and its times
 * as long values; both levels only store and return what is set.
 */
package com.lantevan.mine.bean;

import java.util.List;

/**
 * Synthesis applications with the rules text.
 */
public class BlackGoldRecordBean {

    private String instructions;
    /**
     * The getter hands back this same list object, not a copy, so changes a caller makes to it
     * show up here; it is null until set.
     */
    private List<ListBean> list;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String applyAmount;
        /**
         * Both times are primitive long, so a row that never gets them set reads 0, which cannot
         * be told apart from a real value of 0.
         */
        private long applyTime;
        private String statusDesc;
        private String synthesisAmount;
        private long synthesisTime;

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getSynthesisAmount() {
            return synthesisAmount;
        }

        public void setSynthesisAmount(String synthesisAmount) {
            this.synthesisAmount = synthesisAmount;
        }

        public long getSynthesisTime() {
            return synthesisTime;
        }

        public void setSynthesisTime(long synthesisTime) {
            this.synthesisTime = synthesisTime;
        }
    }
}
