/*
 * Shows one ad network splash: the constructor builds a NetworkSplash and shows it at once with
 * the skip view, passing itself as the network listener, and each network callback is forwarded
 * unchanged to the app's SplashAdListener. preload reads SdkHelper.context and AdConfig's splash
 * id, so SdkHelper.init must have run first.
 */
package com.zenlara.sdk.platform.core.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.core.AdConfig;
import com.zenlara.sdk.platform.core.SdkHelper;

import adnetwork.NetworkSplash;

/**
 * Shows the ad network's splash in the app's container once the engine reports source 1.
 */
public class SplashController implements NetworkSplash.Listener {
    private SplashAdListener listener;

    public static void preload() {
        NetworkSplash.preload( SdkHelper.context, AdConfig.getSplashPosId() );
    }

    public SplashController( Activity activity, ViewGroup container, View skipView, String appId, String posId,
            SplashAdListener listener, SplashAdInterface engineAd ) {
        // Set before show, since show may call back before the constructor returns.
        this.listener = listener;
        new NetworkSplash( activity, appId, posId ).show( container, skipView, this );
    }

    @Override
    public void onPresent() {
        listener.onAdPresent();
    }

    @Override
    public void onDismissed() {
        listener.onAdDismissed();
    }

    @Override
    public void onFailed( String reason ) {
        listener.onAdFailed( reason );
    }
}
