// Stands in for com.google.android.gms.gcm.TaskParams (play-services-gcm, not served here): the
// extras a scheduled task was given.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
