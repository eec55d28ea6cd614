package com.zenlara.sdk.adInterface;

/**
 * The engine reports here what its server answered: adSource 10000 is the engine's own ad, 1 the ad
 * network's.
 */
public interface AdInternalnterface {
	/**
	 * At source 1 the tests find the network's view in the container.
	 */
	void descriptionContent(int adSource, String html);
}
