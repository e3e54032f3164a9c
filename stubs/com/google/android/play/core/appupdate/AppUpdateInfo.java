// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, not served
// here): the answer of the update check, always "no update available".
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    private static final int UPDATE_NOT_AVAILABLE = 1;
    /** InstallStatus.UNKNOWN */
    private static final int UNKNOWN = 0;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    public int installStatus() {
        return UNKNOWN;
    }
}
