/*
 * Supplies the HTTP logging interceptor by delegating to NetworkModule.INSTANCE, and checkNotNull
 * throws if that returns null.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class CallFactoryModule implements Provider {
    public static HttpLoggingInterceptor provideCallFactory() {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
