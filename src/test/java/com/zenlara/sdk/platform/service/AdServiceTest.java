/*
 * Tests AdService under Robolectric: a normal start logs SdkManager init and keeps the package and
 * screen receivers registered until destroy, an empty app id logs an error and skips init, and
 * meta-data lookups give the value or null.
 */
package com.zenlara.sdk.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zenlara.sdk.platform.receiver.PackageReceiver;
import com.zenlara.sdk.platform.receiver.ScreenReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class AdServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric only queues a started service's intent; start checks it carries the app id as
     * the appid extra, then drives create and onStartCommand with flags 0 and start id 1, as a
     * real start would.
     */
    private ServiceController<AdService> start( String appId ) {
        AdService.startService( app, appId );
        Intent intent = shadowOf( app ).getNextStartedService();
        assertEquals( appId, intent.getStringExtra( "appid" ) );
        return Robolectric.buildService( AdService.class, intent ).create().startCommand( 0, 1 );
    }

    private List<Class<?>> receivers() {
        return shadowOf( app ).getRegisteredReceivers().stream().map( w -> w.broadcastReceiver.getClass() )
                .collect( Collectors.toList() );
    }

    /**
     * Last message for a tag, or null when none was logged, which lets the empty-id test show init
     * never ran.
     */
    private String lastLog( String tag ) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag( tag );
        return logs.isEmpty() ? null : logs.get( logs.size() - 1 ).msg;
    }

    @Test
    public void startWithAppIdInitsSdkAndRegistersReceiversUntilDestroy() {
        ServiceController<AdService> service = start( "app-1" );
        assertEquals( "init appId = app-1", lastLog( "SdkManager" ) );
        // Order is registration order, package receiver before screen receiver.
        assertEquals( Arrays.asList( PackageReceiver.class, ScreenReceiver.class ), receivers() );

        app.sendBroadcast( new Intent( Intent.ACTION_PACKAGE_ADDED, Uri.parse( "package:com.other" ) ) );
        // Broadcasts are delivered on the main looper, so it must be idled before the receiver's
        // log exists.
        shadowOf( Looper.getMainLooper() ).idle();
        assertEquals( Intent.ACTION_PACKAGE_ADDED + " com.other", lastLog( "PackageReceiver" ) );

        service.destroy();
        assertTrue( receivers().isEmpty() );
    }

    @Test
    public void emptyAppIdSkipsInitAndLogsError() {
        start( "" );
        assertEquals( "AdService的APPID不能为空", lastLog( "AdService" ) );
        assertNull( lastLog( "SdkManager" ) );
    }

    @Test
    public void metaDataValueOrNullForMissingKey() {
        // Relies on the test manifest giving AdService the meta-data NETWORK_APP_ID with value
        // net-app-id.
        assertEquals( "net-app-id", AdService.getMetaDataFromService( app, AdService.class, "NETWORK_APP_ID" ) );
        assertNull( AdService.getMetaDataFromService( app, AdService.class, "MISSING" ) );
    }
}
