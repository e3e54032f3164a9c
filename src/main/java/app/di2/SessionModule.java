/*
 * Builds the AuthInterceptor from UserPreferences through NetworkModule.INSTANCE, and checkNotNull
 * rejects a null result.
 */
package app.di2;

import com.dorrelix.android.mUtilities.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class SessionModule implements Provider {
    public static AuthInterceptor provideSession(UserPreferences preferences) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideAuthInterceptor(preferences));
    }
}
