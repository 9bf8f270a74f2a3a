/*
 * Stand-in for the ad mediation SDK (ad service, no network). After initialize the config "arrives"
 * a moment later on the main thread; callbacks registered before then each get configLoad once.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    public static final long CONFIG_DELAY_MS = 500;
    private static final String TAG = "TTMediationAdSdk";
    private static final Set<TTSettingConfigCallback> waiting = new LinkedHashSet<>();
    private static boolean configLoaded = false;

    public static void initialize(Context context, TTAdConfig config) {
        Log.i(TAG, "initialize " + config);
        configLoaded = false;
        waiting.clear();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
            waiting.clear();
        }, CONFIG_DELAY_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }

    // No permission is needed by the stand-in.
    public static void requestPermissionIfNecessary(Context context) {
    }
}
