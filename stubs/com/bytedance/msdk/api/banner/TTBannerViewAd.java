/*
 * Stand-in for the ad mediation SDK (ad service, no network): a banner. loadAd answers on the main
 * thread; the banner's view is a placeholder that reports clicks, its close control and its display.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdPlaceholder;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadBase;

public class TTBannerViewAd extends TTLoadBase {
    private final Activity activity;
    private boolean allowShowCloseBtn = false;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    // The stand-in never refreshes.
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        mainHandler.post(() -> {
            AdError error = adSlot.sizeError();
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            bannerView = new AdPlaceholder(activity, adSlot, allowShowCloseBtn,
                    () -> listener.onAdClicked(), () -> listener.onAdClosed(), () -> listener.onAdShow());
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
    }
}
