/*
 * Supplies the shared Gson from NetworkModule.INSTANCE, and checkNotNull rejects a null result.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class GsonModule implements Provider {
    public static Gson provideGson() {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideGson());
    }
}
