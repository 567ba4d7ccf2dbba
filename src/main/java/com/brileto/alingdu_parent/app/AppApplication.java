/*
 * Sets up process-wide services when the app starts and hands them out through static getters. The
 * static block runs when the class loads, before any instance exists. It registers default
 * factories with SmartRefreshLayout, so every refresh layout created later gets a classic header
 * and a classic footer with drawable size 20. onCreate then stores the instance and initialises
 * logging, sharing, Bugly upgrades, two OSS managers, the two audio players and Preferences, and
 * caches the version code and name. Until onCreate has run, the instance, OSS and version getters
 * return null.
 */
package com.brileto.alingdu_parent.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.music.AudioPlayer;
import com.brileto.alingdu_parent.music.eagle.EagleAudioPlayer;
import com.brileto.alingdu_parent.music.preference.Preferences;
import com.brileto.alingdu_parent.ui.newversion.activity.MainActivityNew;
import com.brileto.alingdu_parent.utils.OssHeaderManager;
import com.brileto.alingdu_parent.utils.OssManager;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

public class AppApplication extends BaseApplication {

    /**
     * Assigned in onCreate and null before it, so getInstance must not be called from code that
     * runs earlier.
     */
    private static AppApplication instance;
    /**
     * Hold whatever OssManager and OssHeaderManager return from init in onCreate; both stay null
     * until then.
     */
    private static OssManager ossManager_new;
    private static OssHeaderManager sOssHeaderManager;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static OssManager getOssManager_new() {
        return ossManager_new;
    }

    public static OssHeaderManager getOssHeaderManager() {
        return sOssHeaderManager;
    }

    /**
     * Replaced with a new empty map on each onCreate; nothing in this class adds entries.
     */
    public static HashMap<Integer, String> etmap;

    private static String mVersionName;
    private static String mVersionCode;

    /**
     * Reads the value under AppConstant.TOKEN through SPUtils on every call instead of caching it,
     * so a token saved after startup is returned at once.
     */
    public static String getToken() {
        return SPUtils.getSharedStringData(AppApplication.getAppContext(), AppConstant.TOKEN);
    }

    /**
     * Returns the version code cached in onCreate as text, for example versionCode 12 gives "12".
     * It is empty if the package lookup failed.
     */
    public static String getCode() {
        return mVersionCode;
    }

    public static String getName() {
        return mVersionName;
    }

    public static AppApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code that runs during the SDK and player set-up below can already reach
        // the instance.
        instance = this;
        LogUtils.logInit(true);
        //mob分享
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // Configures and starts Bugly before the version fields and OSS managers are filled in.
        initBugly();


        etmap = new HashMap<>();
        // Computed once here, so getCode and getName never repeat the PackageManager lookup.
        mVersionCode = getVersionCode();
        mVersionName = getVersionName();

        //配置OSS
        ossManager_new = OssManager.getInstance().init(AppApplication.getAppContext(),
                "https://oss-cn-hangzhou.aliyuncs.com", "ldjy-student-app",
                "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");

        //配置OSS 上传头像
        sOssHeaderManager = OssHeaderManager.getInstance().init(
                AppApplication.getAppContext(),
                getString(R.string.oss_endpoint), "ldjy-static",
                "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");

        //初始化 旧的 音频播放工具类
        AudioPlayer.get().init(this);

        //初始化 新的 音频播放工具类
        EagleAudioPlayer.get().init(this);

        Preferences.init(this);

    }

    private void initAliTest() {
    }

    /**
     * 初始化极光推送
     */
    private void initJpush() {
        JPushInterface.setDebugMode(true);          //设置是否显示极光推送的调试信息
        JPushInterface.init(this);                  //初始化极光推送
        LogUtils.loge("initJpush极光推送");
    }

    /**
     * Sets all Beta options before calling Bugly.init at the end, so they are already in place
     * when initialisation runs. Upgrade checking starts automatically after a 1000 ms delay. The
     * same logo serves as the large icon, the small icon and the banner.
     */
    private void initBugly() {
        // 自动初始化升级模块
        Beta.autoInit = true;
        // 启动时自动检查升级
        Beta.autoCheckUpgrade = true;
        // 延迟1秒初始化升级模块
        Beta.initDelay = 1000;
        Beta.largeIconId = R.mipmap.logo_512;//通知栏大图标
        Beta.smallIconId = R.mipmap.logo_512;//通知栏小图标
        Beta.defaultBannerId = R.mipmap.logo_512;//升级弹窗默认banner
        // Upgrade packages are stored in the device's public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);//升级包存放目录
        Beta.showInterruptedStrategy = false;
        // Only MainActivityNew is added, so the upgrade dialog can appear only on that screen.
        Beta.canShowUpgradeActs.add(MainActivityNew.class);//只有在列表中的Activity会收到弹窗
        // The third argument true turns on Bugly's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 返回版本号
     */
    public String getVersionCode() {
        // Looks up this package's PackageInfo with flags 0 and turns the int versionCode into a
        // string by concatenation. If NameNotFoundException is thrown, it prints the stack trace
        // and falls through to return an empty string.
        PackageManager packageManager = this.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            return packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 返回版本名
     */
    public String getVersionName() {
        // Same lookup as getVersionCode, but returns versionName unchanged, which can be null when
        // the manifest declares none. A failed lookup gives an empty string.
        PackageManager packageManager = this.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
