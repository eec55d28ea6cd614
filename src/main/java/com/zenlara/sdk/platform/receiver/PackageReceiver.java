/*
 * Logs each received broadcast's action and the package named in its data URI.
 */
package com.zenlara.sdk.platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlara.sdk.platform.file.LogUtil;

/**
 * 应用安装、替换、卸载广播
 */
public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive( Context context, Intent intent ) {
        // For data package:com.other the logged name is com.other.
        LogUtil.info( "PackageReceiver", intent.getAction() + " " + intent.getData().getSchemeSpecificPart() );
    }
}
