/*
 * Builds the OrderApiService from an already provided Retrofit through NetworkModule.INSTANCE, and
 * checkNotNull rejects a null result.
 */
package app.di2;

import com.dorrelix.android.data.remote.api.OrderApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class OrderApiServiceModule implements Provider {
    public static OrderApiService provideOrderApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideOrderApiService(retrofit));
    }
}
