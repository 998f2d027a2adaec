/*
 * Stand-in for the ad SDK (com.mob.adsdk), which no registry here serves: the settings given to
 * AdSdk.init.
 */
package com.mob.adsdk;

public class AdConfig {

    private final String userId;

    private AdConfig(Builder builder) {
        userId = builder.userId;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private String appId;
        private String userId;
        private boolean multiProcess;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder multiProcess(boolean multiProcess) {
            this.multiProcess = multiProcess;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
