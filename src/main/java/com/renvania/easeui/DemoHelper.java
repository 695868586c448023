/*
 * Wraps the Hyphenate chat client behind one lazily created helper: init hands the Android context
 * to EMClient, getUserProfileManager returns the single UserProfileManager built with the helper,
 * and logout passes the client's logout result on to an optional caller callback.
 */
package com.renvania.easeui;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 说明：聊天帮助类，初始化聊天 SDK，退出聊天登录
 */
public class DemoHelper {

    private static DemoHelper instance;

    private final UserProfileManager userProfileManager = new UserProfileManager();

    private DemoHelper() {
    }

    /**
     * Synchronized so that two threads calling it for the first time at once cannot each create a
     * helper with its own UserProfileManager.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMClient.getInstance().init(context);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * 退出聊天登录；callback 可为 null
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // The inner callback checks for null on every event, so a caller that does not care about
        // the result can pass null instead of an empty callback.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }
}
