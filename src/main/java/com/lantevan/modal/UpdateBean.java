/*
 * Wraps the answer in a nested DataBean, so callers read getData() first, which is null when
 * nothing was set, then its flags, latest version text and url.
 */
package com.lantevan.modal;

/**
 * Client/checkVersion answer.
 */
public class UpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both flags are primitive booleans, so an unset value reads as false, never null.
         */
        private boolean needShowUpdate;
        /**
         * Version as text, not a number, so any comparison with the installed version needs
         * parsing by the caller.
         */
        private String latest;
        private String url;
        private String explain;
        private boolean needForceUpate;

        public boolean isNeedShowUpdate() {
            return needShowUpdate;
        }

        public void setNeedShowUpdate(boolean needShowUpdate) {
            this.needShowUpdate = needShowUpdate;
        }

        public String getLatest() {
            return latest;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public boolean isNeedForceUpate() {
            return needForceUpate;
        }

        public void setNeedForceUpate(boolean needForceUpate) {
            this.needForceUpate = needForceUpate;
        }
    }
}
