package app.di2;

import com.google.gson.Gson;

import inject.Provider;
import inject.ProvisionChecks;

public abstract class GsonModule implements Provider {
    /**
     * Takes no inputs. A null Gson from NetworkModule fails checkNotNull.
     */
    public static Gson provideGson() {
        return ProvisionChecks.checkNotNull(NetworkModule.INSTANCE.provideGson());
    }
}
