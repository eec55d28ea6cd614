/*
 * Compile-time constants for SDK settings: API level, debug, log and cache switches, and the
 * version string.
 */
package com.zenlara.sdk.platform.file;

public class SdkConfig {
    public static final int apiLevel = 29;
    
    public static final boolean debugMode = false;
    
    public static final boolean logEnabled = true;
    public static final boolean cacheEnabled = true;
    public static final String sdkVersion = "13";// 广告SDK版本
}
