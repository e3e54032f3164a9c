/*
 * Drives Google Play in-app updates for one activity. registerListeners fetches the update info
 * and, when an update is available and the configured update type is allowed, starts the Play
 * update flow; the same call registers an install-state listener. When a download finishes,
 * reported either by that listener or by checkForDownloadedUpdate, an indefinite snackbar offers
 * RESTART, and tapping it asks Play to complete the install. The activity must forward its result
 * through onActivityResult and call unregisterListener to drop the listener. Every snackbar is
 * anchored to the view with id ViewIds.snackbarContainer, which the activity's layout must
 * contain.
 */
package com.dorrelix.android.mUtilities;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.res.ViewIds;

/**
 * AppUpdateManager untuk handle in-app-update
 */
public class AppUpdateManager {
    private final Activity activity;
    private final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    /**
     * The same updateType value both checks isUpdateTypeAllowed and builds the AppUpdateOptions,
     * so the allowed check always matches the flow that is started.
     */
    private final int updateType = 0;
    /**
     * onActivityResult compares against the literal 500 rather than this field, so changing one
     * value requires changing the other.
     */
    private final int requestCode = 500;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    // jalankan proses update
    private void startUpdateFlow(AppUpdateInfo info) {
        // 2 = update tersedia
        boolean isUpdateAvailable = info.updateAvailability() == 2;
        boolean isUpdateAllow = info.isUpdateTypeAllowed(updateType);
        if (isUpdateAvailable && isUpdateAllow) {
            try {
                appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(updateType).build(), requestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the Play flow is rethrown unchecked, so it surfaces from the
                // success-listener callback instead of being dropped.
                throw new RuntimeException(e);
            }
        }
    }

    // aksi ketka InstallState berubah
    private void onInstallStateChanged(InstallState state) {
        // 11 = downloaded, tampilkan tombol restart; 4 = installed
        if (state.installStatus() == 11) {
            showRestartSnackbar();
        } else if (state.installStatus() == 4) {
            showSnackbar("The update has been installed.", Snackbar.LENGTH_LONG);
        }
    }

    // aksi jika download sudah berhasil
    private void handleDownloadedStatus(AppUpdateInfo result) {
        // Lets a download that completed earlier still produce the restart prompt whenever
        // checkForDownloadedUpdate queries the info again.
        if (result.installStatus() == 11) {
            showRestartSnackbar();
        }
    }

    // handle click on "RESTART" button on snackbar
    // start installation
    private void completeUpdate(View view) {
        if (appUpdateManager != null)
            appUpdateManager.completeUpdate();
    }

    // tampilkan showRestartSnackbar
    private void showRestartSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts or another snackbar
        // replaces it.
        int length = Snackbar.LENGTH_INDEFINITE;
        String message = "An update has just been downloaded.";
        // The method reference fits View.OnClickListener because completeUpdate takes a View
        // parameter.
        View.OnClickListener callback = this::completeUpdate;
        Snackbar.make(activity.findViewById(ViewIds.snackbarContainer), message, length)
                .setAction("RESTART", callback)
                .show();
    }

    // tampilkan snackbar biasa
    private void showSnackbar(String message, int length) {
        Snackbar.make(activity.findViewById(ViewIds.snackbarContainer), message, length).show();
    }

    // listener for install state changes
    InstallStateUpdatedListener installListener = this::onInstallStateChanged;

    // register semua listener
    public void registerListeners() {
        // getAppUpdateInfo is asynchronous; startUpdateFlow runs only on success, and a failed
        // query shows nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdateFlow);
        // The same installListener instance is registered here and removed in unregisterListener;
        // writing this::onInstallStateChanged again would create a different object that could not
        // be matched for removal.
        appUpdateManager.registerListener(installListener);
    }

    // handle result after starting update
    public void onActivityResult(int requestCode, int result) {
        if (requestCode == 500) {
            // Worked cases: RESULT_CANCELED shows the cancel message, 1 shows the failure message,
            // and RESULT_OK does nothing. Any other code calls registerListeners again, which
            // re-queries update info and may relaunch the flow.
            if (result == Activity.RESULT_CANCELED) {
                showSnackbar("You cancel for update new version.", Snackbar.LENGTH_SHORT);
            } else if (result == 1) {
                // 1 = in-app update gagal
                showSnackbar("App download failed.", Snackbar.LENGTH_SHORT);
            } else if (result != Activity.RESULT_OK) {
                registerListeners();
            }
        }
    }

    // unregister listener
    public void unregisterListener() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installListener);
    }

    // checkForDownloadedUpdate for flexible app update
    public void checkForDownloadedUpdate() {
        // Queries update info again, so a completed download is noticed even when no install-state
        // event arrives.
        if (appUpdateManager != null)
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleDownloadedStatus);
    }
}
