package app.di2;

import com.dorrelix.android.mUtilities.UserPreferences;

import inject.Provider;
import inject.ProvisionChecks;

public abstract class SessionModule implements Provider {
    /**
     * Builds the auth interceptor from preferences. A null result fails checkNotNull.
     */
    public static AuthInterceptor provideSession(UserPreferences preferences) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideAuthInterceptor(preferences));
    }
}
