// Stand-in for the ad network's banner: shows its position id, a close button when set.
package adnetwork;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NetworkBanner extends LinearLayout {
    public interface Listener {
        void onLoaded();

        void onFailed( String reason );

        void onClosed();
    }

    private String appId;
    private String posId;
    private boolean showClose = false;

    public NetworkBanner( Context context, String appId, String posId ) {
        super( context );
        this.appId = appId;
        this.posId = posId;
    }

    public void setShowClose( boolean showClose ) {
        this.showClose = showClose;
    }

    public void load( Listener listener ) {
        if ( TextUtils.isEmpty( appId ) || TextUtils.isEmpty( posId ) ) {
            listener.onFailed( "empty id" );
            return;
        }
        TextView text = new TextView( getContext() );
        text.setText( "banner " + posId );
        addView( text );
        if ( showClose ) {
            Button close = new Button( getContext() );
            close.setText( "close" );
            close.setOnClickListener( v -> {
                ( (ViewGroup) getParent() ).removeView( this );
                listener.onClosed();
            } );
            addView( close );
        }
        listener.onLoaded();
    }
}
