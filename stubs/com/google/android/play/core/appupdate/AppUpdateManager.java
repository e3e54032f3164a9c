// Stands in for com.google.android.play.core.appupdate.AppUpdateManager (Play in-app update, not
// served here). There is no Play Store on the host, so by default no update is available. A host-side
// switch plays the store's part, as the library's own fake manager does: publishUpdate() offers a
// flexible update; startUpdateFlowForResult then starts the store's update screen for a result (the
// caller's activity gets the answer in onActivityResult); finishDownload() moves the install state to
// downloaded (11) for the registered listeners and getAppUpdateInfo; completeUpdate() then installs it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUpdateManager {
    /** The action of the store's update screen that a started flow opens. */
    public static final String ACTION_UPDATE_FLOW = "com.google.android.play.core.appupdate.UPDATE_FLOW";

    private static boolean published;
    private static int installStatus;
    private static boolean installed;
    private static final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    AppUpdateManager() {
    }

    /** Host-side: the store offers a newer version as a flexible update. */
    public static synchronized void publishUpdate() {
        published = true;
    }

    /** Host-side: the update's download finishes; the registered listeners hear "downloaded" (11). */
    public static void finishDownload() {
        installStatus = 11;
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState() {
                @Override
                public int installStatus() {
                    return 11;
                }
            });
        }
    }

    /** Host-side: whether completeUpdate installed a downloaded update. */
    public static boolean isInstalled() {
        return installed;
    }

    /** Host-side: back to "no update available". */
    public static synchronized void reset() {
        published = false;
        installStatus = 0;
        installed = false;
        listeners.clear();
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(published ? 2 : 1, published, installStatus));
    }

    /** Starts the store's update screen for the result when the info offers the update; returns whether it did. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options,
                                            int requestCode) throws IntentSender.SendIntentException {
        if (info.updateAvailability() != 2 || !info.isUpdateTypeAllowed(options.appUpdateType())) {
            return false;
        }
        activity.startActivityForResult(new Intent(ACTION_UPDATE_FLOW), requestCode);
        return true;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<Void> completeUpdate() {
        if (installStatus != 11) {
            return Tasks.forException(new IllegalStateException("No downloaded update to install"));
        }
        installed = true;
        installStatus = 4;
        return Tasks.forResult(null);
    }
}
