/*
 * Wraps a splash ad built by ConstructClass. The constructor keeps the container, skip view and
 * listener, then starts a SplashController preload. When PBaseAd receives source 1, gadCreate uses
 * these saved values to build a SplashController from the config's app and splash position ids.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.core.ad.SplashController;
import com.zenlara.sdk.platform.core.AdConfig;
import com.zenlara.sdk.platform.file.LogUtil;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class PSplashAd extends PBaseAd {

	private SplashAdInterface splashAd;
	private ViewGroup container;
	private View skipView;
	private SplashAdListener splashListener;
	private SplashController splashController = null;

	public PSplashAd(Activity activity, ViewGroup adContainer, String appId, String posId, View viewSkipButton, SplashAdListener listener) {
		super(activity, appId);
		splashAd = new ConstructClass(activity).getSplashAd();
		splashAd.initialize(activity, adContainer, appId, posId, viewSkipButton, listener);
		splashAd.setAdInternaInterface(this);
		container = adContainer;
		skipView = viewSkipButton;
		splashListener = listener;
		// The preload is a static call and runs again for every new instance.
		SplashController.preload();
	}

	@Override
	protected void gadCreate() {
		String appId = AdConfig.getAppId();
		String posId = AdConfig.getSplashPosId();
		LogUtil.debug("PSplashAd", "posId=" + posId);
		// The skip view may be null; when present, it is made visible before the controller is
		// created.
		if (skipView != null) {
			skipView.setVisibility(View.VISIBLE);
		}
		// The controller is kept in a field, so each later gadCreate call replaces the earlier
		// one.
		splashController = new SplashController(getActivity(), container, skipView, appId, posId, splashListener, splashAd);
	}

}
