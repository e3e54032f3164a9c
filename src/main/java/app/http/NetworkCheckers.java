/*
 * Picks a NetworkChecker for a Context, falling back to NetworkChecker.alwaysOnline whenever a
 * real connectivity check cannot be set up.
 */
package app.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

public abstract class NetworkCheckers {
    public static final NetworkChecker create(Context context) {
        // The ConnectivityManager and the permission check both come from the application context,
        // not the passed one.
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        // A missing ConnectivityManager or an ungranted ACCESS_NETWORK_STATE permission makes
        // every check report online rather than offline.
        if (connectivityManager == null || ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
            return NetworkChecker.alwaysOnline;
        }
        // Any exception while building the checker also yields the always-online fallback.
        try {
            return new ConnectivityNetworkChecker(connectivityManager);
        } catch (Exception unused) {
            return NetworkChecker.alwaysOnline;
        }
    }
}
