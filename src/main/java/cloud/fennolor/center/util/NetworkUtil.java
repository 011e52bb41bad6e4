/*
 * Answers whether the device has an active, connected network from the ConnectivityManager's
 * active network info. isConnected gives the same answer but also shows a short toast when there
 * is no connection.
 */
package cloud.fennolor.center.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cloud.fennolor.center.R;

public class NetworkUtil {

    /**
     * Like isConnectedSilent, but tells the user with a toast when there is no connection.
     */
    public static boolean isConnected(Context context) {
        boolean connected = isConnectedSilent(context);
        if (!connected) {
            Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    public static boolean isConnectedSilent(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
