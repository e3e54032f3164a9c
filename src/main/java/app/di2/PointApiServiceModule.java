package app.di2;

import com.dorrelix.android.data.remote.api.PointApiService;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

public abstract class PointApiServiceModule implements Provider {
    /**
     * The service is created from the given Retrofit. A null result fails checkNotNull.
     */
    public static PointApiService providePointApiService(Retrofit retrofit) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.providePointApiService(retrofit));
    }
}
