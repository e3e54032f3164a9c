// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, not served
// here): the answer of the update check, as AppUpdateManager's host-side switch has set it
// ("no update available" unless an update was published).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;
    private final boolean flexibleAllowed;
    private final int installStatus;

    AppUpdateInfo(int availability, boolean flexibleAllowed, int installStatus) {
        this.availability = availability;
        this.flexibleAllowed = flexibleAllowed;
        this.installStatus = installStatus;
    }

    /** UpdateAvailability: 1 not available, 2 available. */
    public int updateAvailability() {
        return availability;
    }

    /** Only the flexible type (0) is offered. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return flexibleAllowed && appUpdateType == 0;
    }

    /** InstallStatus: 0 unknown, 11 downloaded, 4 installed. */
    public int installStatus() {
        return installStatus;
    }
}
