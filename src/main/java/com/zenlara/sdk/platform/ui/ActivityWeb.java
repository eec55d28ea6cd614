/*
 * Shows a view obtained from ConstructClass as the whole screen and passes the activity's destroy,
 * key and resume events on to it. If no view is returned, the activity stays blank, so every later
 * call first checks that the view is not null.
 */
package com.zenlara.sdk.platform.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class ActivityWeb extends BaseActivity {

	private ViewBase webView;

	@Override
	protected void onCreateFunc(Bundle bundle) {
		webView = new ConstructClass(this).getViewWeb(this);
		if (webView == null) {
			return;
		}
		setContentView(webView);
	}

	@Override
	protected void onDestroy() {
		if (webView != null)
			webView.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (webView != null)
			webView.onKeyDown(keyCode, event);
		// The view's key handling does not consume the event, so the default handling (for example
		// Back) always runs as well.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null)
			webView.onActivityResume();
		// The toast is shown on every resume, even when no view was created.
		Toast.makeText(this, "加载中，请稍后", Toast.LENGTH_LONG).show();
	}

}
