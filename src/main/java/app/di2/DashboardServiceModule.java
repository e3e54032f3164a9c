/*
 * Builds the DashboardService from an already provided Retrofit by delegating to
 * NetworkModule.INSTANCE, and checkNotNull rejects a null result.
 */
package app.di2;

import com.dorrelix.android.data.remote.api.DashboardService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class DashboardServiceModule implements Provider {
    public static DashboardService provideDashboardService(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideDashboardService(retrofit));
    }
}
