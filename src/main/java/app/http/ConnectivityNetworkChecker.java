/*
 * Reports connectivity by asking the ConnectivityManager for the active network's capabilities on
 * every isConnected call, so nothing is cached between calls.
 */
package app.http;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

final class ConnectivityNetworkChecker implements NetworkChecker {
    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isConnected() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        // Null capabilities count as offline; otherwise the result depends only on whether
        // capability 12 is reported.
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
