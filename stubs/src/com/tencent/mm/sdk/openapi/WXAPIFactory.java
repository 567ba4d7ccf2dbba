// Plain stand-in for the old WeChat SDK's WXAPIFactory (not served; the WeChat app and its payment service are
// not here): WeChat counts as not installed unless a test says otherwise; sendReq keeps the last request and
// only reports whether it could be handed over. No payment is ever made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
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

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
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
                return wxAppInstalled;
            }
        };
    }
}
