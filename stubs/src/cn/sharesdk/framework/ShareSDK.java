// Plain stand-in for ShareSDK (Mob's sharing service, not served and not rebuilt): hands out platforms and
// keeps the last share asked for, so a test can read what the app meant to share.
package cn.sharesdk.framework;

public class ShareSDK {
    /** Name of the platform of the last share (Platform.share or OnekeyShare.show); null until then. */
    public static String lastPlatform;
    /** What the last share carried; null until then. */
    public static Platform.ShareParams lastShare;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
