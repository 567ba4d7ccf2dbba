// Plain stand-in for ShareSDK's WechatMoments platform (sharing service, not rebuilt): only its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
