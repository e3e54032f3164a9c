package de;

import com.dorrelix.android.ui.profile.activity.IncomeActivity;

/**
 * Implemented by the activity component; fills in an IncomeActivity's dependencies.
 */
public interface IncomeActivityInjector {
    void injectIncomeActivity(IncomeActivity incomeActivity);
}
