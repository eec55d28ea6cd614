/*
 * Loads the engine's banner, splash and web view classes by fixed name through the context's class
 * loader and instantiates them by reflection, logging the exception and returning null when any
 * step fails. Banner and splash need a public no-argument constructor; the web view needs one that
 * takes an Activity.
 */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.content.Context;

import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.file.LogUtil;

/**
 * Creates the ad engine's classes, which ship apart from this SDK, by name. A missing engine is
 * logged and gives null.
 */
public class ConstructClass {
    public static final Object fileLock = new Object();

    private static final String BANNER_AD = "com.zenlara.sdk.engine.EngineBannerAd";
    private static final String SPLASH_AD = "com.zenlara.sdk.engine.EngineSplashAd";
    private static final String VIEW_WEB = "com.zenlara.sdk.engine.EngineWebView";

    private Context context;

    public ConstructClass( Context context ) {
        this.context = context;
    }

    public BannerAdInterface getBannerAd() {
        return (BannerAdInterface) create( BANNER_AD, null );
    }

    public SplashAdInterface getSplashAd() {
        return (SplashAdInterface) create( SPLASH_AD, null );
    }

    public ViewBase getViewWeb( Activity activity ) {
        return (ViewBase) create( VIEW_WEB, activity );
    }

    private Object create( String className, Activity activity ) {
        try {
            Class<?> cls = context.getClassLoader().loadClass( className );
            // A null activity picks the no-argument constructor; only getViewWeb passes an
            // activity.
            if ( activity == null ) {
                return cls.newInstance();
            }
            return cls.getConstructor( Activity.class ).newInstance( activity );
        } catch ( Exception e ) {
            LogUtil.error( "ConstructClass", e );
            return null;
        }
    }
}
