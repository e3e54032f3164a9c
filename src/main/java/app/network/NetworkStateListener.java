/*
 * Callback that receives a Network together with its latest NetworkState snapshot.
 */
package app.network;

import android.net.Network;

public interface NetworkStateListener {
    void onStateChanged(Network handle, NetworkState event);
}
