/*
 * Builds the EventLogService from an already provided Retrofit through NetworkModule.INSTANCE, and
 * checkNotNull rejects a null result.
 */
package app.di2;

import com.dorrelix.android.data.remote.api.EventLogService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class EventLogServiceModule implements Provider {
    public static EventLogService provideEventLogService(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideEventLogService(retrofit));
    }
}
