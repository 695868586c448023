/*
 * Sets up process-wide services at startup: logging, the context shared through
 * ApplicationServiceInfo, a default uncaught exception handler, storage directories when external
 * storage is mounted, the map SDK, social platform keys and the chat helper. Order matters because
 * later helpers read the context set here. On terminate, the cached singletons are released.
 */
package com.renvania.ui.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.log.LogLevel;
import com.zenmelin.service.log.Logger;
import com.umeng.socialize.PlatformConfig;
import com.renvania.easeui.DemoHelper;
import com.renvania.logic.common.exception.ExceptionHandler;
import com.renvania.service.app.ApplicationServiceInfo;
import com.renvania.service.config.ConfigInfo;
import com.renvania.service.init.FileInitEngine;
import com.renvania.service.utils.sdcardspace.SDCardUtils;

public class RenvaniaApplication extends Application {

    public static String currentUserNick = "";
    private static final String TAG = RenvaniaApplication.class.getSimpleName();

    private static RenvaniaApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();

        // A second onCreate in the same process finds instance already set and throws, so
        // getInstance keeps returning the first application object.
        if (instance != null)
            throw new IllegalStateException("Not a singleton");
        instance = this;


        // Logging starts first so that later steps can log. A failure here is only printed, and
        // startup continues.
        try {
            Logger.initLogger(ConfigInfo.logRoot.getDefaultValue(),
                    Long.valueOf(ConfigInfo.logFileMaxSize.getDefaultValue()),
                    LogLevel.Info);
        } catch (Exception e) {
            e.printStackTrace();
        }


        ApplicationServiceInfo applicationInfo = SingletonFactory.getInstance(ApplicationServiceInfo.class);
        // Must run before anything reads the context from ApplicationServiceInfo, such as
        // SharedPreferencesManager or SDCardUtils.getAppDataDir.
        applicationInfo.setApplicationContext(getApplicationContext());

        ExceptionHandler exceptionHandler = SingletonFactory.getInstance(ExceptionHandler.class);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        // Directories are created only when storage is MEDIA_MOUNTED; otherwise startup continues
        // without them.
        if (SDCardUtils.checkSDCardOK()) {
            FileInitEngine.initSdcardDir();
        }

        // initialize the SDK
        SDKInitializer.initialize(getApplicationContext());

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        // QQ appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        DemoHelper.getInstance().init(instance);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Logger.d(TAG, "RenvaniaApplication is terminate", true);
        SingletonFactory.releaseCache();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }


    public static RenvaniaApplication getInstance() {
        return instance;
    }


    /**
     * MultiDex is installed here, before onCreate, so that classes from secondary dex files can
     * load during startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
