/*
 * Robolectric tests that drive AppActivity only through its static game-facing methods, then
 * inspect the view tree, dialogs, ReqState and the scripts logged by the JS bridge. Those methods
 * post their work to the main looper, so each test idles it before checking. The ad config arrives
 * only when configArrives advances the clock by CONFIG_DELAY_MS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.ldpk.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each job runs through AppActivity's static calls, as the game makes them. What reached the game
 * is read from the engine stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup runs onCreate through resume, so the static fields are set and the config delay
        // has started.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void configArrives() {
        // Advancing the main looper's clock by the delay runs initialize's delayed post, which
        // marks the config loaded and calls the waiting callbacks. Work already queued runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTMediationAdSdk.CONFIG_DELAY_MS));
    }

    private static List<String> toGame() {
        // Idling first lets posted work, such as ad load answers, finish and log before the
        // scripts are read.
        idle();
        // evalString logs each script under the bridge's tag, so each message is the exact script.
        // The list holds every script sent so far in this test, so exact-list asserts cover all of
        // it.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private ViewGroup frame() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private ViewGroup bannerContainer() {
        // Index 1 follows the game view at 0. The tests expect the banner container there from
        // onCreate on.
        return (ViewGroup) frame().getChildAt(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithGameViewEmptyBannerContainerAndWeChat() {
        assertTrue(frame().getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(0, bannerContainer().getChildCount());
        assertEquals(activity, AppActivity.activity);
        assertEquals(AppConfig.GamePackageName, activity.getPackageName());
        assertNotNull(AppActivity.wxApi);
        assertTrue(AppActivity.ReqState != 0);
    }

    @Test
    public void bannerLoadedBeforeConfigAppearsOnceItArrives() {
        AppActivity.loadBanner(10, 20, 300, true);
        idle();
        // A banner loaded before the config arrives is held back rather than failing. It is
        // expected to appear only after configArrives.
        assertEquals(0, bannerContainer().getChildCount());

        configArrives();
        View banner = bannerContainer().getChildAt(0);
        assertEquals(300, banner.getLayoutParams().width);
        assertEquals(45, banner.getLayoutParams().height);
        // x and y are converted from dp, while width 300 is used unchanged as pixels.
        assertEquals(UIUtils.dip2px(activity, 10), banner.getX(), 0);
        assertEquals(UIUtils.dip2px(activity, 20), banner.getY(), 0);
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        // The data lists getAdNetworkRitId, getPreEcpm "0" and getAdNetworkPlatformId 0 for the
        // loaded banner.
        assertTrue(toGame().contains("window.listenerMSDK_Banner(\"loadSuccess\",\"{'adId':'946660574','ecpm':'0','platformId':0}\")"));
        assertTrue(toGame().contains("window.listenerMSDK_Banner(\"show\")"));
    }

    @Test
    public void bannerShowHideClickAndClose() {
        configArrives();
        AppActivity.loadBanner(0, 0, 300, true);
        // Both calls are queued and run in call order on the next idle.
        AppActivity.showBanner(30, 40);
        idle();
        ViewGroup banner = (ViewGroup) bannerContainer().getChildAt(0);
        AppActivity.hideBanner();
        idle();
        assertEquals(UIUtils.dip2px(activity, 30), banner.getX(), 0);
        assertEquals(UIUtils.dip2px(activity, 40), banner.getY(), 0);
        // Hiding takes the whole container to GONE and keeps the banner at its last shown
        // position.
        assertEquals(View.GONE, bannerContainer().getVisibility());

        AppActivity.showBanner(-999, -999);
        idle();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        // Child 0 is the ad body, which reports a click. Child 1 is the close control, which
        // exists only for a closable banner and empties the container.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(0, bannerContainer().getChildCount());
        List<String> game = toGame();
        assertTrue(game.contains("window.listenerMSDK_Banner(\"click\")"));
        assertTrue(game.contains("window.listenerMSDK_Banner(\"close\")"));
    }

    @Test
    public void bannerAutoShowOffKeepsItHiddenUntilShown() {
        configArrives();
        AppActivity.loadBanner(0, 0, 300, true);
        // This is queued ahead of the load's answer, so autoShow is already off when the banner
        // loads and no show is reported.
        AppActivity.hideBannerAuto();
        idle();
        assertEquals(View.GONE, bannerContainer().getVisibility());
        assertFalse(toGame().contains("window.listenerMSDK_Banner(\"show\")"));

        AppActivity.loadBanner(0, 0, 300, false);
        AppActivity.showBannerAuto();
        idle();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());

        AppActivity.closeBanner();
        // A show after close brings nothing back. The show found in the log came from the reload
        // above.
        AppActivity.showBanner(0, 0);
        idle();
        assertEquals(0, bannerContainer().getChildCount());
        assertTrue(toGame().contains("window.listenerMSDK_Banner(\"show\")"));
    }

    @Test
    public void interstitialAutoShowAndLaterShow() {
        configArrives();
        AppActivity.loadInsertAd(true);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup ad = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The dialog's content holds the placeholder, whose child 0 is the body and child 1 the
        // close control.
        ad = (ViewGroup) ad.getChildAt(0);
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());

        AppActivity.loadInsertAd(false);
        idle();
        // With autoShow false, no new dialog is made until showInsertAd.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        AppActivity.showInsertAd();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        String info = "{'adId':'" + AppConfig.AInterstitialID + "','ecpm':'0','platformId':0}";
        // Unlike the banner's, this loadSuccess carries no data, and show carries the ad info. The
        // whole list must match, so nothing else may reach the game.
        assertEquals(List.of(
                "window.listenerMSDK_InsertAd(\"loadSuccess\")",
                "window.listenerMSDK_InsertAd(\"show\",\"" + info + "\")",
                "window.listenerMSDK_InsertAd(\"click\")",
                "window.listenerMSDK_InsertAd(\"close\")",
                "window.listenerMSDK_InsertAd(\"loadSuccess\")",
                "window.listenerMSDK_InsertAd(\"show\",\"" + info + "\")"), toGame());
    }

    /** WeChat's part: its SDK's own send, from a context named com.tencent.mm, plus WeChat's token. */
    private WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppConfig.GamePackageName;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        // Robolectric records the activity that send would start instead of launching it, and this
        // pulls that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Only create runs, and that is where the entry activity is expected to handle the reply.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void weChatLoginHandsCodeToGame() {
        AppActivity.loginWeiXin();
        idle();
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "CODE123");
        assertTrue(toGame().contains("window.listener_weiXin(\"CODE123\")"));
        // The entry activity is expected to reset ReqState to -1 and finish after handing the code
        // on.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void errorPathsHandNothingOrTheFailureToGame() {
        configArrives();
        // Show, hide and showInsertAd come before anything is loaded and are expected to show or
        // report nothing.
        AppActivity.showBanner(10, 10);
        AppActivity.hideBanner();
        AppActivity.showInsertAd();
        // Width 0 gives a requested size of 0x0, which sizeError rejects with ERROR_CODE_AD_SIZE
        // 40001. That failure is the only script expected.
        AppActivity.loadBanner(0, 0, 0, true);
        AppActivity.loginWeiXin();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // A cancelled login with no code sends nothing to the game but still resets ReqState and
        // finishes the entry activity.
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertEquals(List.of("window.listenerMSDK_Banner(\"loadFail\",\"{'code':'40001','message':'image size 0x0 is not positive'}\")"), toGame());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }
}
