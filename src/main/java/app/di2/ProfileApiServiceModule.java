/*
 * Builds the ProfileApiService from an already provided Retrofit through NetworkModule.INSTANCE,
 * and checkNotNull rejects a null result.
 */
package app.di2;

import com.dorrelix.android.data.remote.api.ProfileApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class ProfileApiServiceModule implements Provider {
    public static ProfileApiService provideProfileApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideProfileApiService(retrofit));
    }
}
