// Stand-in for the ad engine's landing page: a WebView loading the activity intent's "url".
package com.zenlara.sdk.engine;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenlara.sdk.adInterface.ViewBase;

public class EngineWebView extends ViewBase {
    private WebView webView;

    public EngineWebView( Activity activity ) {
        super( activity );
        webView = new WebView( activity );
        addView( webView );
        webView.loadUrl( activity.getIntent().getStringExtra( "url" ) );
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        if ( keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() ) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public void onActivityResume() {
        webView.onResume();
    }

    @Override
    public void onActivityDestroy() {
        webView.destroy();
    }
}
