// Plain stand-in for the old WeChat SDK's BaseReq (not served; the served SDK is com.tencent.mm.opensdk):
// a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
