// Stands in for com.google.android.play.core.install.InstallStateUpdatedListener (Play in-app
// update, not served here): told of each change of an update's install state.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
