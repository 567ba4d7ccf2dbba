// Plain stand-in for ShareSDK's QQ platform (sharing service, not rebuilt): only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
