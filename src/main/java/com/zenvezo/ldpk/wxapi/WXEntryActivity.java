/*
 * Receives results from the WeChat SDK. onCreate hands the launching intent to the shared API
 * object held in AppActivity, which calls back onReq or onResp on this activity. A successful
 * response while AppActivity.ReqState is 0 is treated as a login authorization, and its code goes
 * to AppActivity.listener_weiXin. Each onResp then resets ReqState to -1 and closes the activity.
 */
package com.zenvezo.ldpk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            // If handling the intent throws, the activity closes here instead of staying open.
            finish();
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("AD_TAG", "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("AD_TAG", "微信回调"+resp.errCode);
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK://发送成功
                // ReqState 0 marks a pending login; only then is the response cast to
                // SendAuth.Resp, which would throw ClassCastException for any other response type.
                if(AppActivity.ReqState == 0){
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;
                    AppActivity.listener_weiXin(sendAuthResp.code);
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://发送取消
                Log.e("AD_TAG", "发送取消");
                Log.e("AD_TAG", "请求被拒绝" );
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://发送被拒绝

                Log.e("AD_TAG", "请求被拒绝" );
                break;
            default:
                Log.e("AD_TAG", "发送返回" );
                break;
        }

        // Reset after every outcome, so a later success is not passed on as a login code until
        // ReqState is 0 again.
        AppActivity.ReqState = -1;
        finish();

    }
}
