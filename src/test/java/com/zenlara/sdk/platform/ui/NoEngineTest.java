package com.zenlara.sdk.platform.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Run by pom.xml's no-engine execution, with the engine's stand-ins left off the class path. */
@RunWith(RobolectricTestRunner.class)
public class NoEngineTest {

	@Test
	public void activityWebOpensWithNoContentWithoutEngine() {
		ActivityWeb activity = Robolectric.buildActivity(ActivityWeb.class).setup().get();
		// When the engine view cannot be created, ActivityWeb still opens, with nothing added to
		// content.
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
