/*
 * Wraps android.util.Log so each call is dropped while SdkConfig.logEnabled is false; debug just
 * calls d.
 */
package com.zenlara.sdk.platform.file;

import android.util.Log;

/**
 * SDK 日志，SdkConfig.logEnabled 为 false 时不输出。
 */
public class LogUtil {

    public static void d( String tag, String msg ) {
        if ( SdkConfig.logEnabled ) {
            Log.d( tag, msg );
        }
    }

    public static void debug( String tag, String msg ) {
        d( tag, msg );
    }

    public static void info( String tag, String msg ) {
        if ( SdkConfig.logEnabled ) {
            Log.i( tag, msg );
        }
    }

    public static void error( String tag, Throwable e ) {
        if ( SdkConfig.logEnabled ) {
            // getMessage may be null; String.valueOf then logs the text null, and the stack trace
            // goes with e.
            Log.e( tag, String.valueOf( e.getMessage() ), e );
        }
    }
}
