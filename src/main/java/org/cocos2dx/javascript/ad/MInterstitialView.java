/*
 * Loads and shows an interstitial ad through the mediation SDK. loadView records whether the ad
 * should show itself and then loads at once or waits for the SDK config callback.
 * loadInteractionAd creates a new ad object and request, and its load callback sets isLoadSuccess
 * and reports loadSuccess or loadFail to AppActivity.listenerMSDK_InsertAd. showView displays the
 * ad only after a successful load, when the ad also reports ready. Before showing, it attaches
 * interstitialListener, which forwards show, click and close events.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * 广告插屏
 */

public class MInterstitialView {
    /**
     * Replaced by a new object on each load; showView and the listener read whichever is current.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and not cleared when the ad is shown or closed, so after one
     * success showView's check rests on isReady().
     */
    private boolean isLoadSuccess = false;
    public boolean autoShow = true;

    //加载插屏，config未就绪时等待回调
    public void loadView(Boolean isAutoShow) {
        // The Boolean is unboxed into the field, so a null argument throws NullPointerException.
        autoShow = isAutoShow;
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();//加载广告
        } else {
            //设置config回调监听
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    //展示插屏
    public void showView() {

        // Diagnostic only; the decision follows below.
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());

        }

        if (isLoadSuccess) {
            if (mInterstitialAd == null) {
                Log.d(AppConfig.TAG, "显示插屏失败");
                return;
            }
            // Both the load flag and isReady() must hold. The listener is attached just before
            // showing, so events come from this ad object.
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                //设置监听并展示广告
                mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
                mInterstitialAd.showAd(AppActivity.activity);
            } else {
                Log.d(AppConfig.TAG, "显示插屏失败");
            }
        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");

        }
    }


    //加载插屏广告
    private void loadInteractionAd() {
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        // The image size comes straight from AppConfig's 600 by 900 insert size.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                //获取错误码和错误信息
                isLoadSuccess = false;
                Log.e(AppConfig.TAG,"调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                //缓存结果
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                // Rechecks after setting the flag, so loadSuccess is reported only if isReady() is
                // also true; otherwise loadFail is sent without error details.
                if(!isLoadSuccess||mInterstitialAd==null||!mInterstitialAd.isReady()){
                    Log.e(AppConfig.TAG,"插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }else{
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow){
                        // With autoShow, the ad is shown straight from the load callback.
                        showView();
                    }
                }
            }
        });
    }


    //设置config回调监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();//加载广告
        }
    };

    //插屏广告的监听事件
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            //插屏广告展示
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            // Reads ad details from the current mInterstitialAd at the moment the show event
            // fires.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            // Same single-quoted format as the banner, with platformId left unquoted.
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");



        }


        @Override
        public void onInterstitialAdClick() {
            //插屏广告点击
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            //插屏广告关闭
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            // Only reports; mInterstitialAd and isLoadSuccess keep their values until the next
            // load.
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");

        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");

        }

    };
}
