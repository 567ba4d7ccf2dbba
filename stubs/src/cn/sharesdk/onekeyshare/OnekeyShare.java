// Plain stand-in for ShareSDK's OnekeyShare (sharing service, not rebuilt): show() shares to the chosen platform
// through Platform.share, which records the share in ShareSDK and fails as if the app were not installed;
// nothing is shown.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String platform;
    private final Platform.ShareParams params = new Platform.ShareParams();

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void show(Context context) {
        ShareSDK.getPlatform(platform).share(params);
    }
}
