/*
 * Tells the host app an ad loaded, failed, was clicked or closed.
 */
package com.zenlara.sdk.adInterface;

public interface AdListener {
	void onAdReady();

	void onAdFailed(String reason);

	void onAdClick();

	void onAdClose();
}
