package app.di2;

import android.content.Context;

import com.dorrelix.android.mUtilities.UserPreferences;

import inject.Provider;
import inject.ProvisionChecks;

public abstract class PreferencesModule implements Provider {
    /**
     * Delegates to UserHelperModule. A null result fails the checkNotNull call here.
     */
    public static UserPreferences providePreferences(Context context) {
        return ProvisionChecks.checkNotNull(UserHelperModule.INSTANCE.provideUserHelper(context));
    }
}
