package de;

import com.dorrelix.android.ui.profile.activity.IncomeActivity;

public interface IncomeActivityInjector {
    /**
     * Supplies dependencies to the given activity instance.
     */
    void inject(IncomeActivity activity);
}
