package com.zenlara.sdk.adInterface;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface SplashAdInterface {
	/**
	 * The listener comes with initialize; there is no separate setter for it.
	 */
	void initialize(Activity activity, ViewGroup container, String appId, String posId, View skipView, SplashAdListener listener);

	/** The engine's splash asks its server once this is set. */
	void setAdInternaInterface(AdInternalnterface adInternal);
}
