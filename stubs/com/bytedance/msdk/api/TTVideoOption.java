/*
 * Stand-in for the ad mediation SDK (ad service, no network): how a video ad plays. The stand-in
 * plays no video, so the options change nothing.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
