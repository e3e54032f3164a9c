package app.di2;

import android.app.Application;
import android.content.Context;

import inject.Provider;
import inject.ProvisionChecks;

public abstract class ContextModule2 implements Provider {
    /**
     * Fails through checkNotNull if the application context comes back null.
     */
    public static Context provideContext(Application application) {
        return ProvisionChecks.checkNotNull(ContextModule.INSTANCE.provideAppContext(application));
    }
}
