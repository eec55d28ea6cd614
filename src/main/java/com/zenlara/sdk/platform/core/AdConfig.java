/*
 * Reads the ad network's app id and banner and splash position ids from AdService's manifest
 * meta-data; each getter returns null until load has run, and SdkHelper.init runs load before
 * starting the network.
 */
package com.zenlara.sdk.platform.core;

import android.content.Context;

import com.zenlara.sdk.platform.service.AdService;

/**
 * The ad network's ids, from AdService's meta-data in the app's manifest.
 */
public class AdConfig {
    private static String appId;
    private static String bannerPosId;
    private static String splashPosId;

    public static void load( Context context ) {
        // A key absent from the meta-data leaves its field null, as AdServiceTest shows
        // getMetaDataFromService does for MISSING.
        appId = AdService.getMetaDataFromService( context, AdService.class, "NETWORK_APP_ID" );
        bannerPosId = AdService.getMetaDataFromService( context, AdService.class, "NETWORK_BANNER_POS_ID" );
        splashPosId = AdService.getMetaDataFromService( context, AdService.class, "NETWORK_SPLASH_POS_ID" );
    }

    public static String getAppId() {
        return appId;
    }

    public static String getBannerPosId() {
        return bannerPosId;
    }

    public static String getSplashPosId() {
        return splashPosId;
    }
}
