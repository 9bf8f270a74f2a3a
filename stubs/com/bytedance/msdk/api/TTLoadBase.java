/*
 * Stand-in for the ad mediation SDK (ad service, no network): what the banner and the interstitial
 * share. The stand-in's own network has platform id 0 and no price.
 */
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;

public class TTLoadBase {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;

    protected TTLoadBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
