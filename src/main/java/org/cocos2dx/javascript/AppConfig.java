/*
 * Holds fixed settings for the app: game identity and version, SDK keys and IDs, and the ad slot
 * IDs and sizes. MBannerView and MInterstitialView read the log TAG, slot IDs and sizes from here,
 * so changing a value changes every ad request.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    /** 游戏登陆包名 */
    public static final String GamePackageName = "com.zenvezo.ldpk";
    /** 游戏显示名称 */
    public static final String GameName = "楼顶跑酷";
    /** 游戏应用名称 */
    public static final String AppName = "楼顶跑酷";
    //日志TAG
    public static final String TAG = "AD_TAG";
    /** 版本号 */
    public static final String GameCode = "10";
    public static final String GameCodeName = "2.0.10";
    public static final String JLInitId = "YOUR_JL_INIT_ID";
    /**
     * Final Boolean constant, unboxed wherever it is tested as a condition.
     */
    public final static Boolean isDebugLog = false;
    //聚量
    public static final String JLChannel = "loudingpaoku";
    /**
     * Unlike most entries here it is not final, so it can be reassigned at runtime.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";

    //穿山甲
    public static final String AppId = "YOUR_PANGLE_APP_ID";
    public static final String AppKey = "";
    public static final String PublicKey = "";
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";//穿山甲SDK ID
    public static final String ASplash_CSJ_AD_ID = "693079";//开屏广告
    public static final String ASplash_CSJ_Code_ID = "";

    //游戏横竖屏
    public static boolean VERTICAL = true;

    //Banner广告尺寸
    public static final int ABannerWidth = 600;
    /**
     * MBannerView scales this height by requested width / ABannerWidth, so 600 by 90 fixes the
     * banner ratio: a 300-wide request gets a height of 45.
     */
    public static final int ABannerHeight = 90;

    //插屏广告尺寸
    public static final int AInsertWidth = 600;
    /**
     * Passed unchanged as the interstitial image size in MInterstitialView.loadInteractionAd.
     */
    public static final int AInsertHeight = 900;

    /**
     * Slot ID used by MBannerView.loadBannerAd.
     */
    public static final String ABannerID = "946660574";
    /**
     * Slot ID used by MInterstitialView.loadInteractionAd.
     */
    public static final String AInterstitialID = "946660575";
    public static final String ASplashID = "887558316";

    public static final String ARewardedVideoID = "946660576";

    public static final String ANativeID = "";


    public static final String FullvideoID = "946660577";//全屏视频广告编号

    public static final String Organization = "YOUR_SHUMEI_ORGANIZATION";

    //友盟分析ID
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";

    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";
    //加固参数
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
}
