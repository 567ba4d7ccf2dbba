// Plain stand-in for the old WeChat SDK's WXAPIFactory (not served; the WeChat app and its payment service are
// not here): WeChat counts as not installed unless a test says otherwise; sendReq keeps the last request and
// only reports whether it could be handed over. No payment is ever made: a payment request handed to an
// "installed" WeChat comes back as the user's cancel (errCode -2), delivered, as WeChat does, to the app's
// wxapi.WXPayEntryActivity, whose handleIntent passes it on.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String ERR_CODE = "wx_err_code";
    private static boolean wxAppInstalled;
    /** The last request passed to sendReq; null until then. */
    public static BaseReq lastReq;

    /** For tests: whether WeChat counts as installed (false at the start). */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return wxAppInstalled;
            }

            @Override
            public boolean isWXAppInstalled() {
                return wxAppInstalled;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return wxAppInstalled;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                if (wxAppInstalled && req instanceof PayReq) {
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    context.startActivity(answer.putExtra(ERR_CODE, -2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return wxAppInstalled;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
