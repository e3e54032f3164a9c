package app.di2;

import com.dorrelix.android.data.remote.api.ProfileApiService;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

public abstract class ProfileApiServiceModule implements Provider {
    /**
     * The service is created from the given Retrofit. A null result fails the checkNotNull call.
     */
    public static ProfileApiService provideProfileApiService(Retrofit retrofit) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideProfileApiService(retrofit));
    }
}
