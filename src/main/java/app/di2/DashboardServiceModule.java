package app.di2;

import com.dorrelix.android.data.remote.api.DashboardService;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

public abstract class DashboardServiceModule implements Provider {
    /**
     * The service is created from the given Retrofit. A null result fails checkNotNull.
     */
    public static DashboardService provideDashboardService(Retrofit retrofit) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideDashboardService(retrofit));
    }
}
