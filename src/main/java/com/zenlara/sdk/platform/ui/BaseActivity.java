/*
 * Activity base that runs the subclass's onCreateFunc right after the platform onCreate, with the
 * same saved bundle.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

	protected abstract void onCreateFunc(Bundle bundle);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		onCreateFunc(bundle);
	}
}
