/*
 * Walks the SDK as a host app would under Robolectric: starts AdService with an app id, then for
 * engine source 10000 and then 1 shows a banner and a splash in one reused container with a single
 * shared listener, and last opens ActivityWeb with a landing URL.
 */
package com.zenlara.sdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.engine.EngineServer;
import com.zenlara.sdk.platform.service.AdService;
import com.zenlara.sdk.platform.ui.ActivityWeb;
import com.zenlara.sdk.platform.ui.PBannerAd;
import com.zenlara.sdk.platform.ui.PSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * README's example, a host app's use of the SDK under Robolectric: mvn -q test -Dtest=Example
 * It asserts nothing; it prints what each ad showed and what the listeners heard.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * Joins the bracketed text of every TextView in a view tree, depth first; a Button is a
	 * TextView, so a close button gives [close].
	 */
	private static String shown(View view) {
		if (view instanceof TextView) {
			return "[" + ((TextView) view).getText() + "]";
		}
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += shown(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	/** The app's listener of both ads. */
	private static class Printer implements AdListener, SplashAdListener {
		public void onAdReady() { System.out.println("  listener: ready"); }
		public void onAdClick() { System.out.println("  listener: click"); }
		public void onAdClose() { System.out.println("  listener: close"); }
		public void onAdPresent() { System.out.println("  listener: present"); }
		public void onAdDismissed() { System.out.println("  listener: dismissed"); }
		public void onAdFailed(String reason) { System.out.println("  listener: failed " + reason); }
	}

	@Test
	public void run() {
		Printer listener = new Printer();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);

		AdService.startService(activity, "app-1");
		// startService only queues the intent under Robolectric; building the service from it and
		// running create and startCommand starts it, which the SdkManager log read by get(0)
		// needs.
		Robolectric.buildService(AdService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		System.out.println("AdService: " + ShadowLog.getLogsForTag("SdkManager").get(0).msg);

		for (int source : new int[] { 10000, 1 }) {
			// Static source the engine reports for the next ads: 10000 keeps the engine's own ad,
			// 1 hands it to the ad network.
			EngineServer.source = source;
			container.removeAllViews();
			PBannerAd banner = new PBannerAd(activity, container, "app-1", "banner-1");
			banner.setAdListener(listener);
			banner.setRefreshRate(30);
			banner.setShowCloseButton(true);
			banner.loadAd();
			banner.showAd();
			// Idling the main looper runs work the ads posted before the container is read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("source " + source + ", banner shows " + shown(container));

			container.removeAllViews();
			Button skip = new Button(activity);
			skip.setText("skip");
			// Hidden first so the printed visibility tells whether the splash made it visible.
			skip.setVisibility(View.GONE);
			new PSplashAd(activity, container, "app-1", "splash-1", skip, listener);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("source " + source + ", splash shows " + shown(container) + ", skip visible: " + (skip.getVisibility() == View.VISIBLE));
			// Skipping dismisses the splash, so the listener prints dismissed before the next
			// pass.
			skip.performClick();
		}

		Intent intent = new Intent(activity, ActivityWeb.class).putExtra("url", "https://example.com/landing");
		ViewGroup content = Robolectric.buildActivity(ActivityWeb.class, intent).setup().get().findViewById(android.R.id.content);
		// Depends on ActivityWeb's layout: the content view's first child holds the WebView as its
		// own first child.
		WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		System.out.println("ActivityWeb loaded " + shadowOf(web).getLastLoadedUrl());
	}
}
