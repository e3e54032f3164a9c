package app.di2;

import inject.Provider;
import inject.ProvisionChecks;

import logging.UiState;

public abstract class CallFactoryModule implements Provider {
    /**
     * Returns the logging interceptor. checkNotNull rejects a null result.
     */
    public static UiState provideCallFactory() {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
