package com.zenlara.sdk.platform;

import android.content.Context;

import com.zenlara.sdk.platform.file.LogUtil;

/**
 * Keeps the SDK's app id and application context, set by AdService.
 */
public class SdkManager {
    private static String appId;
    private static Context context;

    public static void init( Context ctx, String id ) {
        appId = id;
        // The application context, so this static field holds no Activity.
        context = ctx.getApplicationContext();
        // AdServiceTest and Example read this exact text.
        LogUtil.info( "SdkManager", "init appId = " + appId );
    }
}
