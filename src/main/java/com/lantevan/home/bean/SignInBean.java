/*
 * Wraps the list of today's tasks, each a TodayTasksBean with an id, integer type and status
 * codes, several texts, a completed and a total count, and amount and image fields. The outer bean
 * only stores the list reference, and entries are plain holders whose setters assign and whose
 * getters return without checks. Unset strings and the list read back as null, unset ints as 0.
 */
package com.lantevan.home.bean;

import java.util.List;

/**
 * Today's tasks of the sign-in page.
 */
public class SignInBean {

    /**
     * Null until set, so code that shows the tasks must check for null as well as for an empty
     * list.
     */
    private List<TodayTasksBean> todayTasks;

    public List<TodayTasksBean> getTodayTasks() {
        return todayTasks;
    }

    public void setTodayTasks(List<TodayTasksBean> todayTasks) {
        this.todayTasks = todayTasks;
    }

    public static class TodayTasksBean {

        private int taskId;
        private int type;
        private int status;
        private String taskName;
        private String note;
        private String tip;
        /**
         * completeCount and totalCount are independent ints. Nothing keeps completeCount within 0
         * .. totalCount, and a ratio such as 2 of 5 needs a guard for totalCount 0.
         */
        private int completeCount;
        private int totalCount;
        /**
         * debrisAmount is text, not a number. debrisImg and typeImg are strings stored as given.
         */
        private String debrisAmount;
        private String debrisImg;
        private String typeImg;
        private String interestsName;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getDebrisAmount() {
            return debrisAmount;
        }

        public void setDebrisAmount(String debrisAmount) {
            this.debrisAmount = debrisAmount;
        }

        public String getDebrisImg() {
            return debrisImg;
        }

        public void setDebrisImg(String debrisImg) {
            this.debrisImg = debrisImg;
        }

        public String getTypeImg() {
            return typeImg;
        }

        public void setTypeImg(String typeImg) {
            this.typeImg = typeImg;
        }

        public String getInterestsName() {
            return interestsName;
        }

        public void setInterestsName(String interestsName) {
            this.interestsName = interestsName;
        }
    }
}
