package com.zenlara.sdk.adInterface;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The engine's landing page view, shown by ActivityWeb.
 */
public abstract class ViewBase extends FrameLayout {

	public ViewBase(Context context) {
		super(context);
	}

	/**
	 * Forwarded by ActivityWeb; its test sees this resume the web view.
	 */
	public abstract void onActivityResume();

	public abstract void onActivityDestroy();
}
