/*
 * Background service that keeps package install, replace and removal listeners and screen on, off
 * and unlock listeners registered, and starts the SDK with an app id. startService launches it
 * with the id in the "appid" extra; onStartCommand reads it and registers the receivers once, and
 * registerReceivers then calls SdkManager.init. The packageReceiver field doubles as the "already
 * registered" flag, and onDestroy clears both receivers. Because onStartCommand returns
 * START_STICKY, the system may restart the service with a null intent; a fresh instance then keeps
 * the empty appId, so initialization is skipped and an error is logged.
 */
package com.zenlara.sdk.platform.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zenlara.sdk.platform.SdkManager;
import com.zenlara.sdk.platform.receiver.PackageReceiver;
import com.zenlara.sdk.platform.receiver.ScreenReceiver;
import com.zenlara.sdk.platform.file.LogUtil;

import java.util.List;

public class AdService extends Service {
    /**
     * Non-null only while registered; onStartCommand checks it to avoid registering twice.
     */
    private PackageReceiver packageReceiver = null;
    private ScreenReceiver screenReceiver = null;
    /**
     * Starts empty and is set from the "appid" extra in onStartCommand or onBind.
     */
    private String appId = "";

    /**
     * 注册应用安装与屏幕状态广播接收器
     */
    private void registerReceivers() {
        LogUtil.d("AdService", "AdService -- registerReceiver");

        IntentFilter pack = new IntentFilter();
        pack.addAction( Intent.ACTION_PACKAGE_ADDED );
        pack.addAction( Intent.ACTION_PACKAGE_REPLACED );
        pack.addAction( Intent.ACTION_PACKAGE_REMOVED );
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // match none of them.
        pack.addDataScheme( "package" );
        packageReceiver = new PackageReceiver();
        registerReceiver( packageReceiver, pack );

        // Screen on, off and unlock broadcasts are only delivered to receivers registered in code,
        // which is why they are registered here rather than in a manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_SCREEN_OFF );
        filter.addAction( Intent.ACTION_SCREEN_ON );
        filter.addAction( Intent.ACTION_USER_PRESENT );
        screenReceiver = new ScreenReceiver();
        registerReceiver( screenReceiver, filter );
        
        //初始化SDK
        if( !TextUtils.isEmpty( appId ) ){
            SdkManager.init( this, appId );
        }else{
            // The exception is created only so the missing id is logged with a stack trace; the
            // SDK is left uninitialized.
            try{
                throw new Exception( "AdService的APPID不能为空" );
            }catch( Exception e ){
                e.printStackTrace();
                LogUtil.error("AdService", e);
            }
        }
    }

    /**
     * 服务是否运行
     */
    private static boolean isServiceRunning( Context context ) {
        String className = AdService.class.getName();
        if ( "".equals( className ) || className == null ) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        // The list holds at most 3000 entries, and a match on this class name means an instance is
        // already up.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices( 3000 );
        for ( int i = 0; i < serviceList.size(); i++ ) {
            if ( serviceList.get( i ).service.getClassName().equals( className ) ) {
                return true;
            }
        }
        return false;
    }

    private void unregisterPackageReceiver() {
        // The null check prevents unregistering a receiver twice, which would throw; clearing the
        // field lets onStartCommand register again.
        if ( packageReceiver == null ) {
            return;
        }
        unregisterReceiver( packageReceiver );
        packageReceiver = null;
    }

    private void unregisterScreenReceiver() {
        // Same guard as for the package receiver.
        if ( screenReceiver == null ) {
            return;
        }
        unregisterReceiver( screenReceiver );
        screenReceiver = null;
    }

    public static String getMetaDataFromService( Context context,
            Class<? extends Service> service, String key ) {
        Exception error;
        try {
            ComponentName myComponent = new ComponentName( context, service );
            ServiceInfo info =
                    context.getPackageManager().getServiceInfo( myComponent,
                            PackageManager.GET_META_DATA );
            // When the service has no meta-data or lacks the key, the null dereference that
            // follows is caught by the general catch, so the method logs and returns null.
            Object value = info.metaData.get( key );
            return value.toString();
        } catch ( PackageManager.NameNotFoundException e ) {
            error = e;
            e.printStackTrace();
        } catch ( Exception e ) {
            error = e;
            e.printStackTrace();
        }
        LogUtil.error("AdService", error);
        return null;
    }

    /**
     * 启动后台服务
     */
    public static void startService( Context context, String appId ) {
        try {
            boolean isRunning = isServiceRunning( context );
            // Skips the launch when an instance is already running, so the appid extra is not
            // delivered again.
            if ( false == isRunning ) {
                Log.v("AdService", "AdService -- startService" );
                Intent intent = new Intent( context, AdService.class );
                intent.setFlags( Intent.FLAG_INCLUDE_STOPPED_PACKAGES );
                intent.putExtra("appid", appId);
                // Any exception here, such as a refused background start, is logged and swallowed.
                context.startService( intent );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            LogUtil.error("AdService", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind( Intent intent ) {
        // Records the id but returns null, so binding is refused and the receivers are not
        // registered from here.
        appId = intent.getStringExtra("appid");
        LogUtil.d("AdService", "onBind appId = " + appId);
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId ) {
        // A sticky restart passes a null intent; the existing appId is then kept.
        if(intent != null){
            appId = intent.getStringExtra("appid");
            LogUtil.d("AdService", "onStartCommand appId = " + appId);
        }
        if ( packageReceiver == null ) {
            registerReceivers();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止服务时 注销广播监听对象
        unregisterPackageReceiver();
        // Unregistering here prevents the receivers from leaking after the service stops.
        unregisterScreenReceiver();
    }
}
