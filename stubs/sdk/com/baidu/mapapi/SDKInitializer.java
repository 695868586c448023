// Stand-in for the Baidu map SDK: the SDK entry point; initialising it does nothing here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
