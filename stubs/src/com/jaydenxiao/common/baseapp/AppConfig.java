// Replacement for AndroidFire's common module (not published): the app's ids at outside services.
package com.jaydenxiao.common.baseapp;

public class AppConfig {
    /** The app's id at WeChat (its payment stand-in takes any). */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
