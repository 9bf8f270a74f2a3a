/*
 * Stand-in for the ad mediation SDK (ad service, no network): an interstitial. loadAd answers on the
 * main thread and makes it ready; showAd shows a plain dialog once and leaves it no longer ready.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadBase;

public class TTInterstitialAd extends TTLoadBase {
    private AdSlot adSlot;
    private boolean ready = false;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        mainHandler.post(() -> {
            AdError error = adSlot.sizeError();
            if (error != null) {
                callback.onInterstitialLoadFail(error);
                return;
            }
            this.adSlot = adSlot;
            ready = true;
            callback.onInterstitialLoad();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity showActivity) {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(showActivity);
        dialog.setContentView(new AdPlaceholder(showActivity, adSlot, true,
                () -> listener.onInterstitialAdClick(),
                () -> {
                    dialog.dismiss();
                    listener.onInterstitialClosed();
                }, null));
        dialog.show();
        listener.onInterstitialShow();
    }
}
