/*
 * Logs only the action of each broadcast it receives, under the ScreenReceiver tag and subject to
 * LogUtil's switch.
 */
package com.zenlara.sdk.platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlara.sdk.platform.file.LogUtil;

/**
 * 屏幕开关与解锁广播
 */
public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive( Context context, Intent intent ) {
        LogUtil.info( "ScreenReceiver", intent.getAction() );
    }
}
