/*
 * Manages one banner ad at a time inside a full-screen RelativeLayout added to the game activity.
 * createView must run first to build that container. loadView then sets size and position, tears
 * down any earlier banner, and loads a new one, either at once or after the mediation SDK's config
 * callback. When the banner loads, its view is placed at the stored dp position and shown or
 * hidden per autoShow. showView and hideView only toggle the container, and load, show, click and
 * close events are reported to AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

/**
 * 广告Banner
 */

public class MBannerView {
    /**
     * Non-null from the start of loadBannerAd until closeView; showView and hideView treat null as
     * no banner.
     */
    private TTBannerViewAd mTTBannerViewAd = null;
    private RelativeLayout mExpressContainer;
    /**
     * The SDK's banner view once loaded; showView moves it only while it is non-null.
     */
    private View slotView = null;
    /**
     * Read only in onAdLoaded, so changing it affects the next load, not a banner already on
     * screen.
     */
    private boolean autoShow = true;
    /**
     * -999 means no position given; showView keeps the stored position when either coordinate
     * equals it.
     */
    private float showX = -999.0f;
    private float showY = -999.0f;
    private int showWidth = AppConfig.ABannerWidth;
    private int showHeight = 150;

    //创建并初始化界面
    public void createView() {

        //初始化界面容器
        RelativeLayout.LayoutParams expressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(expressParams);
        // Every banner view is placed in this container, so hiding or showing it covers the
        // banner.
        AppActivity.activity.addSplashView(mExpressContainer);

        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSPARENT);
        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);
    }

    //加载界面，高度按宽度等比换算
    public void loadView(float x, float y, float originWidth, boolean isAutoShow) {
        autoShow = isAutoShow;
        showX = x;
        showY = y;
        // Float division keeps the 600:90 ratio, for example originWidth 300 gives (300 / 600) *
        // 90 = 45.
        float originHeight = (originWidth / AppConfig.ABannerWidth) * AppConfig.ABannerHeight;
        Log.e(AppConfig.TAG, "调用加载banner广告 " + originWidth + "  " + originHeight);
        // Both sizes are truncated to int for the ad request.
        showWidth = (int) originWidth;
        showHeight = (int) originHeight;
        //开始请求adn的广告
        closeView();
        loadAdWithCallback();
    }

    //关闭
    public void closeView() {
        Log.e(AppConfig.TAG, "销毁 banner");
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView = null;
        // Throws if createView has not set the container yet.
        mExpressContainer.removeAllViews();
    }

    //显示界面
    public void showView(float x, float y) {
        if (mTTBannerViewAd != null) {
            if (x != -999.0f && y != -999.0f) {
                showX = x;
                showY = y;
                // Positions are given in dp and converted to pixels here. Before the view has
                // loaded, onAdLoaded applies the stored position.
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }
            // Visibility depends only on the ad object existing, so the container can be shown
            // before the banner view has arrived.
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(AppConfig.TAG, "显示 banner");
        } else {
            Log.e(AppConfig.TAG, "显示 banner 不存在");
        }

    }

    //隐藏界面
    public void hideView() {
        if (mTTBannerViewAd != null) {
            mExpressContainer.setVisibility(View.GONE);
            Log.e(AppConfig.TAG, "隐藏 banner");
        } else {
            Log.e(AppConfig.TAG, "隐藏 banner 不存在");
        }
    }

    public void showAuto() {
        // Affects only the next onAdLoaded; it does not show a banner that is already loaded.
        autoShow = true;
    }

    public void hideAuto() {
        autoShow = false;
    }

    private void loadAdWithCallback() {
        // With config ready, the ad loads now; otherwise mSettingConfigCallback starts the load
        // once config arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();//加载广告
        } else {
            //设置config回调监听
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    //加载Banner广告
    private void loadBannerAd() {

        //Banner广告加载
        //step1:创建TTBannerAd对象,传入广告位id
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);

        //设置轮询时间
        mTTBannerViewAd.setRefreshTime(30);

        //允许显示关闭按钮
        mTTBannerViewAd.setAllowShowCloseBtn(true);

        //step2:设置广告监听事件
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);

        //step3:调用loadAd()，通过adSlot设置广告的属性，例如广告的尺寸等
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(showWidth, showHeight)
                .build();

        // The request uses showWidth and showHeight as set by the latest loadView.
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(AppConfig.TAG, "Banner load banner ad error : " + adError.code + ", " + adError.message);
                mExpressContainer.removeAllViews();
                // The error is sent as a single-quoted JSON-like string, not strict JSON.
                AppActivity.listenerMSDK_Banner("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onAdLoaded() {
                // Cleared first so the container never holds more than one banner view.
                mExpressContainer.removeAllViews();
                // Skips placement if closeView has already cleared the ad before this callback
                // ran.
                if (mTTBannerViewAd != null) {
                    slotView = mTTBannerViewAd.getBannerView();//slotView为需要展示的ad View
                    if (slotView != null) {
                        mExpressContainer.addView(slotView);
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }
                    // autoShow decides visibility at load time; showView or hideView can change it
                    // afterwards.
                    if (autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  显示 " + showX + "  " + showY);
                    } else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  隐藏 " + showX + "  " + showY);
                    }
                }
                Log.i(AppConfig.TAG, "banner load success ");
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();
                String preEcpm = mTTBannerViewAd.getPreEcpm();
                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
                // platformId is written without quotes, as a number, while adId and ecpm are
                // quoted strings.
                AppActivity.listenerMSDK_Banner("loadSuccess", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
            }

        });
    }


    //设置config回调监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "Banner load ad 在config 回调中加载广告");
            loadBannerAd();//加载广告
        }
    };


    //创建Banner广告监听事件
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG, "banner onAdClosed");
            // After closeView the ad object is null, so showView only logs until loadView loads a
            // new banner.
            closeView();//销毁Banner广告界面
            AppActivity.listenerMSDK_Banner("close");
        }

        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");
        }

        @Override
        public void onAdShow() {
            //横幅展示
            Log.d(AppConfig.TAG, "banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");
        }
    };

}
