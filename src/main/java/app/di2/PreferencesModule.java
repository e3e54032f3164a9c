/*
 * Produces UserPreferences from a Context by delegating to
 * UserHelperModule.INSTANCE.provideUserHelper, and checkNotNull rejects a null result.
 */
package app.di2;

import android.content.Context;

import com.dorrelix.android.mUtilities.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PreferencesModule implements Provider {
    public static UserPreferences providePreferences(Context context) {
        return Preconditions.checkNotNull(UserHelperModule.INSTANCE.provideUserHelper(context));
    }
}
