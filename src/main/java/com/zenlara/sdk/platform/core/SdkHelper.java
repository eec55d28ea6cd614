package com.zenlara.sdk.platform.core;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;

/**
 * Loads AdConfig and starts the ad network.
 */
public class SdkHelper {
    // 应用 Context，SplashController.preload 使用
    public static Context context;

    /**
     * AdConfig must be loaded before the network gets its app id from it.
     */
    public static void init( Activity activity ) {
        context = activity.getApplicationContext();
        AdConfig.load( context );
        AdNetwork.init( context, AdConfig.getAppId() );
    }
}
