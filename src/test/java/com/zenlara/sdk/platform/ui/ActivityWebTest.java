/*
 * Opens ActivityWeb with a url extra and checks the WebView it shows loads that url, is resumed,
 * steps back on the back key and is destroyed with the activity.
 */
package com.zenlara.sdk.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebTest {

	@Test
	public void showsEngineWebViewWithUrlAndForwardsResumeKeysAndDestroy() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWeb.class).putExtra("url", "https://example.com/page");
		ActivityController<ActivityWeb> controller = Robolectric.buildActivity(ActivityWeb.class, intent).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The WebView is the first child of the content view's first child; the test breaks if
		// that nesting changes.
		ShadowWebView web = shadowOf((WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0));
		assertEquals("https://example.com/page", web.getLastLoadedUrl());
		assertTrue(web.wasOnResumeCalled());
		// Faking canGoBack makes the back key step back inside the page, counted as one goBack.
		web.setCanGoBack(true);
		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		controller.destroy();
		assertTrue(web.wasDestroyCalled());
	}
}
