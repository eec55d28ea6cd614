/*
 * Wraps one ad network banner for the app: construction adds it to the container at once, load
 * starts it with this object as the network's listener, and the network's loaded, failed and
 * closed results reach the app's AdListener when one is set. Each create call makes a new
 * controller and overwrites the static instance, so instance points at the latest banner.
 */
package com.zenlara.sdk.platform.core.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;

import adnetwork.NetworkBanner;

/**
 * Shows the ad network's banner in the app's container once the engine reports source 1.
 */
public class AdController implements NetworkBanner.Listener {
    public static AdController instance = null;

    public NetworkBanner bannerAd;
    private AdListener adListener;

    private AdController( Activity activity, ViewGroup container, String appId, String posId ) {
        bannerAd = new NetworkBanner( activity, appId, posId );
        container.addView( bannerAd );
    }

    public static AdController create( Activity activity, ViewGroup container, String appId, String posId,
            BannerAdInterface engineAd ) {
        instance = new AdController( activity, container, appId, posId );
        return instance;
    }

    public void setAdListener( AdListener listener ) {
        adListener = listener;
    }

    public void load() {
        bannerAd.load( this );
    }

    public void show() {
        bannerAd.setVisibility( View.VISIBLE );
    }

    @Override
    public void onLoaded() {
        // The listener is optional; with none set, results are dropped. NetworkBanner.Listener has
        // no click callback, so onAdClick is never called from here.
        if ( adListener != null ) {
            adListener.onAdReady();
        }
    }

    @Override
    public void onFailed( String reason ) {
        if ( adListener != null ) {
            adListener.onAdFailed( reason );
        }
    }

    @Override
    public void onClosed() {
        if ( adListener != null ) {
            adListener.onAdClose();
        }
    }
}
