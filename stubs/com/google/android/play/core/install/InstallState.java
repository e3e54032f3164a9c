// Stands in for com.google.android.play.core.install.InstallState (Play in-app update, not served
// here): the progress of a downloading or installing update.
package com.google.android.play.core.install;

public abstract class InstallState {

    public abstract int installStatus();
}
