// Stand-in for the ad engine's banner: shows its position id; a click opens ActivityWeb.
package com.zenlara.sdk.engine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;

public class EngineBannerAd implements BannerAdInterface {
    private Activity activity;
    private ViewGroup container;
    private String posId;
    private AdInternalnterface adInternal;
    private AdListener listener;
    private int refreshRate;
    private boolean showClose;

    @Override
    public void initialize( Activity activity, ViewGroup container, String appId, String posId ) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
    }

    @Override
    public void setAdInternaInterface( AdInternalnterface adInternal ) {
        this.adInternal = adInternal;
    }

    @Override
    public void setAdListener( AdListener listener ) {
        this.listener = listener;
    }

    @Override
    public void setRefreshRate( int rate ) {
        refreshRate = rate;
    }

    @Override
    public void setShowCloseButton( boolean showClose ) {
        this.showClose = showClose;
    }

    @Override
    public void loadAd() {
        adInternal.descriptionContent( EngineServer.source, "<p>ad " + posId + "</p>" );
        if ( EngineServer.source == 10000 && listener != null ) {
            listener.onAdReady();
        }
    }

    @Override
    public void showAd() {
        LinearLayout ad = new LinearLayout( activity );
        TextView text = new TextView( activity );
        text.setText( "ad " + posId + ", refresh " + refreshRate + "s" );
        text.setOnClickListener( v -> {
            if ( listener != null ) {
                listener.onAdClick();
            }
            Intent intent = new Intent().setClassName( activity, "com.zenlara.sdk.platform.ui.ActivityWeb" );
            activity.startActivity( intent.putExtra( "url", "https://example.com/ad/" + posId ) );
        } );
        ad.addView( text );
        if ( showClose ) {
            Button close = new Button( activity );
            close.setText( "close" );
            close.setOnClickListener( v -> {
                container.removeView( ad );
                if ( listener != null ) {
                    listener.onAdClose();
                }
            } );
            ad.addView( close );
        }
        container.addView( ad );
    }
}
