/*
 * Stand-in for the ad mediation SDK (ad service, no network): the app's ids for initialisation.
 */
package com.bytedance.msdk.api;

public class TTAdConfig {
    private String appId;
    private String appName;

    @Override
    public String toString() {
        return appId + " " + appName;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
