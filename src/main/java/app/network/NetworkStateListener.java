package app.network;

import db.NetworkHandle;

public interface NetworkStateListener {
    /**
     * Receives the handle and the event describing its new state.
     */
    void onStateChanged(NetworkHandle handle, NetworkEvent event);
}
