/*
 * Tells the host app a splash appeared, was dismissed or failed.
 */
package com.zenlara.sdk.adInterface;

public interface SplashAdListener {
	void onAdPresent();

	void onAdDismissed();

	void onAdFailed(String reason);
}
