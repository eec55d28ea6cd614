/*
 * Banner contract the engine's class implements; callers initialize it with activity, container
 * and ids, set its hooks, then call loadAd and showAd.
 */
package com.zenlara.sdk.adInterface;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerAdInterface {
	void initialize(Activity activity, ViewGroup container, String appId, String posId);

	void setAdInternaInterface(AdInternalnterface adInternal);

	void setAdListener(AdListener listener);

	void setRefreshRate(int rate);

	void setShowCloseButton(boolean showClose);

	void loadAd();

	void showAd();
}
