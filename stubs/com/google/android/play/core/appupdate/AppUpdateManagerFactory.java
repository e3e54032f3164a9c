// Stands in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app update,
// not served here): the in-app update manager, which asks the Play Store and so needs it.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
