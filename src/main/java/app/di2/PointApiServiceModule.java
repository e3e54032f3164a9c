/*
 * Builds the PointApiService from an already provided Retrofit through NetworkModule.INSTANCE, and
 * checkNotNull rejects a null result.
 */
package app.di2;

import com.dorrelix.android.data.remote.api.PointApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class PointApiServiceModule implements Provider {
    public static PointApiService providePointApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.providePointApiService(retrofit));
    }
}
