/*
 * Base class for the ad wrappers. The constructor starts AdService and initialises SdkHelper
 * before the subclass builds its ad. The ad later reports its source through descriptionContent.
 * Only source 1 leads to the subclass's gadCreate.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.platform.core.SdkHelper;
import com.zenlara.sdk.platform.service.AdService;

public abstract class PBaseAd implements AdInternalnterface {

	protected abstract void gadCreate();

	public static final String AD_TRACK_ACTION = "AD_ACTION";
	public static final String AD_TRACK_CLICK = "AD_CLICK";
	public static final String AD_TRACK_DOWNLOAD = "AD_DOWNLOAD";
	public static final String AD_TRACK_IMP = "AD_IMP";

	private Activity activity;
	private String appId;
	/**
	 * Stays 10000 until descriptionContent changes it; PBannerAd.showAd only acts on this value.
	 */
	private int adSource = 10000;

	public int getAdSource() {
		return this.adSource;
	}

	public PBaseAd(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
		AdService.startService(activity, appId);
		SdkHelper.init(this.activity);
	}

	public Activity getActivity() {
		return this.activity;
	}

	@Override
	public void descriptionContent(int adSource, String html) {
		this.adSource = adSource;
		// source 1: the ad is created on the main thread by the subclass
		if (this.adSource == 1) {
			// The post runs gadCreate on a later pass of the main loop, not inside this callback.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					gadCreate();
				}
			});
		}
	}
}
