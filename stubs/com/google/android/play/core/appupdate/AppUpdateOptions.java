// Stands in for com.google.android.play.core.appupdate.AppUpdateOptions (Play in-app update, not
// served here): the kind of update flow asked for. No flow ever starts on the host, so the kind is
// not kept.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {

    private AppUpdateOptions() {
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
