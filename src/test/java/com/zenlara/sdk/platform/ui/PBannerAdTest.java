/*
 * Tests PBannerAd at both sources the engine can report: at 10000 its own banner handles click and
 * close, at 1 the ad network's banner shows with ids from AdService's meta-data, and an empty
 * network position id fails. Listener calls collect in heard; resetSource returns the static
 * source to 10000 so no test leaks it.
 */
package com.zenlara.sdk.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.engine.EngineServer;
import com.zenlara.sdk.platform.core.ad.AdController;
import com.zenlara.sdk.platform.service.AdService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PBannerAdTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout container = new FrameLayout(activity);
	private final List<String> heard = new ArrayList<>();

	@After
	public void resetSource() {
		EngineServer.source = 10000;
	}

	/**
	 * Builds a banner as a host app would, idles the main looper so posted work runs, and returns
	 * the container's first child.
	 */
	private ViewGroup showBanner() {
		PBannerAd ad = new PBannerAd(activity, container, "app-1", "pos-1");
		ad.setAdListener(new AdListener() {
			public void onAdReady() { heard.add("ready"); }
			public void onAdFailed(String reason) { heard.add("failed: " + reason); }
			public void onAdClick() { heard.add("click"); }
			public void onAdClose() { heard.add("close"); }
		});
		ad.setRefreshRate(30);
		ad.setShowCloseButton(true);
		ad.loadAd();
		ad.showAd();
		shadowOf(Looper.getMainLooper()).idle();
		return (ViewGroup) container.getChildAt(0);
	}

	@Test
	public void engineBannerOpensLandingPageOnClickAndCloses() {
		ViewGroup banner = showBanner();
		TextView text = (TextView) banner.getChildAt(0);
		// The text joins the position id and the refresh rate: pos-1 and 30 give this string.
		assertEquals("ad pos-1, refresh 30s", text.getText().toString());
		text.performClick();
		Intent landing = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityWeb.class.getName(), landing.getComponent().getClassName());
		assertEquals("https://example.com/ad/pos-1", landing.getStringExtra("url"));
		// Child 1 is the close button added because setShowCloseButton(true) was called.
		banner.getChildAt(1).performClick();
		assertEquals(0, container.getChildCount());
		assertEquals(Arrays.asList("ready", "click", "close"), heard);
	}

	@Test
	public void networkBannerAtSource1GetsConfigIdsListenerAndCloseChoice() {
		EngineServer.source = 1;
		ViewGroup banner = showBanner();
		// At source 1 the shown view is the very banner AdController made.
		assertSame(AdController.instance.bannerAd, banner);
		// The text holds net-banner-id from the NETWORK_BANNER_POS_ID meta-data, not the pos-1
		// passed in.
		assertEquals("banner net-banner-id", ((TextView) banner.getChildAt(0)).getText().toString());
		banner.getChildAt(1).performClick();
		assertEquals(0, container.getChildCount());
		// No click entry: the network path forwards only load and close.
		assertEquals(Arrays.asList("ready", "close"), heard);
	}

	@Test
	public void networkBannerFailsForEmptyPosId() throws Exception {
		PackageManager pm = activity.getPackageManager();
		ServiceInfo info = pm.getServiceInfo(new ComponentName(activity, AdService.class), PackageManager.GET_META_DATA);
		// Changes the service's meta-data for this test only, so the network banner gets an empty
		// position id.
		info.metaData.putString("NETWORK_BANNER_POS_ID", "");
		shadowOf(pm).addOrUpdateService(info);
		EngineServer.source = 1;
		// The failed banner is still the container's first child but has no children.
		assertEquals(0, showBanner().getChildCount());
		assertEquals(Arrays.asList("failed: empty id"), heard);
	}
}
