// Stand-in for the ad engine's splash: shows its position id until the skip view is clicked.
package com.zenlara.sdk.engine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;

public class EngineSplashAd implements SplashAdInterface {
    private Activity activity;
    private ViewGroup container;
    private String posId;
    private View skipView;
    private SplashAdListener listener;

    @Override
    public void initialize( Activity activity, ViewGroup container, String appId, String posId, View skipView,
            SplashAdListener listener ) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
        this.skipView = skipView;
        this.listener = listener;
    }

    @Override
    public void setAdInternaInterface( AdInternalnterface adInternal ) {
        adInternal.descriptionContent( EngineServer.source, "<p>splash " + posId + "</p>" );
        if ( EngineServer.source != 10000 ) {
            return;
        }
        TextView text = new TextView( activity );
        text.setText( "splash " + posId );
        container.addView( text );
        skipView.setVisibility( View.VISIBLE );
        skipView.setOnClickListener( v -> {
            container.removeView( text );
            listener.onAdDismissed();
        } );
        listener.onAdPresent();
    }
}
