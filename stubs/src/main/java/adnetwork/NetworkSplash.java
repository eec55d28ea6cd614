// Stand-in for the ad network's splash: shows its position id until the skip view is clicked.
package adnetwork;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NetworkSplash {
    public interface Listener {
        void onPresent();

        void onDismissed();

        void onFailed( String reason );
    }

    private static String preloadedPosId;
    private Context context;
    private String appId;
    private String posId;

    public static void preload( Context context, String posId ) {
        preloadedPosId = posId;
    }

    public NetworkSplash( Context context, String appId, String posId ) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
    }

    public void show( ViewGroup container, View skipView, Listener listener ) {
        if ( TextUtils.isEmpty( appId ) || TextUtils.isEmpty( posId ) ) {
            listener.onFailed( "empty id" );
            return;
        }
        TextView text = new TextView( context );
        text.setText( "splash " + posId + ( posId.equals( preloadedPosId ) ? " (preloaded)" : "" ) );
        container.addView( text );
        skipView.setOnClickListener( v -> {
            container.removeView( text );
            listener.onDismissed();
        } );
        listener.onPresent();
    }
}
