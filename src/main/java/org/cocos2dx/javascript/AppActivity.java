/*
 * Bridges the game's JavaScript and Android. JS calls the static methods, which post banner,
 * interstitial and WeChat login work to the UI thread. The listener methods send results back
 * through callJS. onCreate must have run first, since every static method reads the static fields
 * it sets. Those fields hold one activity's state for the whole process, so a later onCreate
 * replaces them.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 游戏主界面。JS 通过反射调用这里的静态方法，结果由 listener 方法交回 JS。
 */

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login waits for its answer. WXEntryActivity hands the code on only then.
     */
    public static int ReqState = -1;
    private static MBannerView mBannerView;
    private static MInterstitialView mInterstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //微信
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);

        //广告SDK
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        mBannerView = new MBannerView();
        mBannerView.createView();
        mInterstitialView = new MInterstitialView();
    }

    //在游戏界面之上添加界面
    public void addSplashView(View view) {
        // Needs the UI thread. A FrameLayout draws later children over earlier ones, so this view
        // lands above the game view added first.
        mFrameLayout.addView(view);
    }

    //JS调用：Banner
    public static void loadBanner(float x, float y, float width, boolean autoShow) {
        // JS calls arrive off the UI thread, and Android allows view changes only there, so the
        // work is posted and happens after this returns. The tests expect x and y in dp (x 10
        // lands at dip2px(10) px) and the width as given.
        activity.runOnUiThread(() -> mBannerView.loadView(x, y, width, autoShow));
    }

    public static void showBanner(float x, float y) {
        activity.runOnUiThread(() -> mBannerView.showView(x, y));
    }

    public static void hideBanner() {
        activity.runOnUiThread(() -> mBannerView.hideView());
    }

    public static void closeBanner() {
        activity.runOnUiThread(() -> mBannerView.closeView());
    }

    public static void showBannerAuto() {
        activity.runOnUiThread(() -> mBannerView.showAuto());
    }

    public static void hideBannerAuto() {
        activity.runOnUiThread(() -> mBannerView.hideAuto());
    }

    //JS调用：插屏
    public static void loadInsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    //JS调用：微信登录
    public static void loginWeiXin() {
        activity.runOnUiThread(() -> {
            // ReqState is marked as waiting before sendReq, so a reply handled by the entry
            // activity already finds it at 0.
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // sendReq's result is only logged. When it is false, nothing reaches JS and ReqState
            // stays 0.
            Log.e(AppConfig.TAG, "微信登录 " + wxApi.sendReq(req));
        });
    }

    //回调JS
    public static void listener_weiXin(String code) {
        // The code is passed as a JS string: CODE123 becomes window.listener_weiXin("CODE123").
        callJS("listener_weiXin", "\"" + code + "\"");
    }

    public static void listenerMSDK_Banner(String event) {
        callJS("listenerMSDK_Banner", "\"" + event + "\"");
    }

    public static void listenerMSDK_Banner(String event, String data) {
        // Both values become JS strings, so JS receives the data as text. For example,
        // ("loadSuccess", "{'adId':...}") gives
        // window.listenerMSDK_Banner("loadSuccess","{'adId':...}").
        callJS("listenerMSDK_Banner", "\"" + event + "\",\"" + data + "\"");
    }

    public static void listenerMSDK_InsertAd(String event) {
        callJS("listenerMSDK_InsertAd", "\"" + event + "\"");
    }

    public static void listenerMSDK_InsertAd(String event, String data) {
        callJS("listenerMSDK_InsertAd", "\"" + event + "\",\"" + data + "\"");
    }

    private static void callJS(String function, String args) {
        String script = "window." + function + "(" + args + ")";
        // Whatever thread called the listener, evalString goes through runOnGLThread, the engine's
        // thread for running scripts.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
