package app.di2;

import com.dorrelix.android.data.remote.api.EventLogService;

import inject.Provider;
import inject.ProvisionChecks;

import retrofit2.Retrofit;

public abstract class EventLogServiceModule implements Provider {
    /**
     * The service is created from the given Retrofit. A null result fails checkNotNull.
     */
    public static EventLogService provideEventLogService(Retrofit retrofit) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideEventLogService(retrofit));
    }
}
