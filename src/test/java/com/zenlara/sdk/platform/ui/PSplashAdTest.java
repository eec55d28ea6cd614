/*
 * Tests PSplashAd at both sources the engine can report; each run expects the given splash text, a
 * visible skip view, an empty container after skip, and present then dismissed on the listener.
 */
package com.zenlara.sdk.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.engine.EngineServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PSplashAdTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout container = new FrameLayout(activity);
	private final View skip = new View(activity);
	private final List<String> heard = new ArrayList<>();

	@After
	public void resetSource() {
		EngineServer.source = 10000;
	}

	private void assertShowsUntilSkipped(String shown) {
		// Hidden first, so the later visibility check proves the splash showed it.
		skip.setVisibility(View.GONE);
		new PSplashAd(activity, container, "app-1", "pos-1", skip, new SplashAdListener() {
			public void onAdPresent() { heard.add("present"); }
			public void onAdDismissed() { heard.add("dismissed"); }
			public void onAdFailed(String reason) { heard.add("failed: " + reason); }
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown, ((TextView) container.getChildAt(0)).getText().toString());
		assertEquals(View.VISIBLE, skip.getVisibility());
		skip.performClick();
		// Skipping removes the splash text from the container.
		assertEquals(0, container.getChildCount());
		assertEquals(Arrays.asList("present", "dismissed"), heard);
	}

	@Test
	public void engineSplashShowsUntilSkipped() {
		assertShowsUntilSkipped("splash pos-1");
	}

	@Test
	public void networkSplashAtSource1ShowsPreloadedConfigIdUntilSkipped() {
		EngineServer.source = 1;
		// The network path shows the NETWORK_SPLASH_POS_ID meta-data value, marked (preloaded)
		// since that same id was preloaded before showing.
		assertShowsUntilSkipped("splash net-splash-id (preloaded)");
	}
}
