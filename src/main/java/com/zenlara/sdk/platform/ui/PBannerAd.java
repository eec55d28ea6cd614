/*
 * Wraps a banner ad object built by ConstructClass and passes the caller's settings on to it. The
 * constructor registers this object as the banner's internal interface, so the banner can report
 * its source through descriptionContent in PBaseAd. When that source is 1, gadCreate builds an
 * AdController, applies the listener and close-button choice saved by the setters, then loads it.
 * showAd only works while the source is still 10000.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.platform.core.ad.AdController;
import com.zenlara.sdk.platform.core.AdConfig;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class PBannerAd extends PBaseAd {

	private BannerAdInterface bannerAd;
	private ViewGroup container;
	private int defaultRefreshRate = 29;
	private AdListener adListener;
	/**
	 * Tells gadCreate whether the caller chose a close-button setting; without this flag the
	 * controller's own default would be overwritten with false.
	 */
	private boolean closeButtonSet = false;
	private boolean showCloseButton = false;

	public PBannerAd(Activity activity, ViewGroup container, String appId, String posId) {
		super(activity, appId);
		bannerAd = new ConstructClass(activity).getBannerAd();
		bannerAd.initialize(activity, container, appId, posId);
		bannerAd.setAdInternaInterface(this);
		this.container = container;
	}

	@Override
	protected void gadCreate() {
		String appId = AdConfig.getAppId();
		String posId = AdConfig.getBannerPosId();
		AdController controller = AdController.create(getActivity(), container, appId, posId, bannerAd);
		if (adListener != null) {
			controller.setAdListener(adListener);
		}
		if (closeButtonSet) {
			if (controller.bannerAd != null) {
				controller.bannerAd.setShowClose(showCloseButton);
			}
		}
		controller.load();
	}

	public void loadAd() {
		if (null != bannerAd) {
			bannerAd.loadAd();
		}
	}

	public void setAdListener(AdListener listener) {
		if (null != bannerAd) {
			// The listener is kept so that a controller created later by gadCreate gets the same
			// listener.
			this.adListener = listener;
			bannerAd.setAdListener(listener);
		}
	}

	public void setRefreshRate(int rate) {
		if (null != bannerAd) {
			bannerAd.setRefreshRate(rate);
		}
	}

	public void setShowCloseButton(boolean showClose) {
		if (null != bannerAd) {
			closeButtonSet = true;
			showCloseButton = showClose;
			bannerAd.setShowCloseButton(showClose);
		}
	}

	public void showAd() {
		// 10000 is the starting source value in PBaseAd, so showing works until descriptionContent
		// reports some other source.
		if (getAdSource() == 10000) {
			if (AdController.instance != null) {
				AdController.instance.show();
			}
			if (null != bannerAd) {
				bannerAd.showAd();
			}
		}
	}
}
