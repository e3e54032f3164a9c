package app.di2;

import client.RewardHistoryState;

import inject.Provider;
import inject.ProvisionChecks;

import logging.UiState;

public abstract class HttpClientModule implements Provider {
    /**
     * Combines the logging and auth interceptors into the client. A null result fails
     * checkNotNull.
     */
    public static RewardHistoryState provideHttpClient(UiState loggingInterceptor, AuthInterceptor authInterceptor) {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, authInterceptor));
    }
}
