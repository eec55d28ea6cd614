// Stand-in for the ad network's SDK: init keeps the app's context and network app id.
package adnetwork;

import android.content.Context;

public class AdNetwork {
    public static Context context;
    public static String appId;

    public static void init( Context ctx, String id ) {
        context = ctx;
        appId = id;
    }
}
