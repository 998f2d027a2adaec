/*
 * Carries a list of tasks together with two reward figures, as a plain holder whose setters store
 * values unchanged and whose getters return them. The outer object owns the list of
 * TaskDTOListBean entries, and each entry holds one task's texts and integer codes. Nothing here
 * validates, parses or defaults anything, so unset strings and the list read back as null and
 * unset ints as 0.
 */
package com.lantevan.home.bean;

import java.util.List;

/**
 * Newbie task list with the withdrawal reward reached so far.
 */
public class LeadingTaskBean {

    /**
     * Both amounts are kept as text, so any comparison or sum needs the caller to parse them
     * first.
     */
    private String withdrawalTotal;
    private String withdrawalReward;
    /**
     * The setter stores the reference it is given. The field is null until set, so check for null
     * before iterating.
     */
    private List<TaskDTOListBean> taskDTOList;

    public String getWithdrawalTotal() {
        return withdrawalTotal;
    }

    public void setWithdrawalTotal(String withdrawalTotal) {
        this.withdrawalTotal = withdrawalTotal;
    }

    public String getWithdrawalReward() {
        return withdrawalReward;
    }

    public void setWithdrawalReward(String withdrawalReward) {
        this.withdrawalReward = withdrawalReward;
    }

    public List<TaskDTOListBean> getTaskDTOList() {
        return taskDTOList;
    }

    public void setTaskDTOList(List<TaskDTOListBean> taskDTOList) {
        this.taskDTOList = taskDTOList;
    }

    /**
     * Static nested class, so an entry can be created without an outer instance; one instance per
     * task.
     */
    public static class TaskDTOListBean {

        private int status;
        private String title;
        private String summary;
        private String reward;
        private int activation;
        private int location;
        private String introduceUrl;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getActivation() {
            return activation;
        }

        public void setActivation(int activation) {
            this.activation = activation;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }
    }
}
