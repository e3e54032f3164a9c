/*
 * Combines the logging interceptor and the AuthInterceptor into one OkHttpClient through
 * NetworkModule.INSTANCE, so both must be provided first; a null client throws.
 */
package app.di2;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpClientModule implements Provider {
    public static OkHttpClient provideHttpClient(HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, authInterceptor));
    }
}
