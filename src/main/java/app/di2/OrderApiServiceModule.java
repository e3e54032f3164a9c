package app.di2;

import com.dorrelix.android.data.remote.api.OrderApiService;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

public abstract class OrderApiServiceModule implements Provider {
    /**
     * The service is created from the given Retrofit. A null result fails checkNotNull.
     */
    public static OrderApiService provideOrderApiService(Retrofit retrofit) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideOrderApiService(retrofit));
    }
}
