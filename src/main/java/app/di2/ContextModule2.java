/*
 * Turns the Application into a Context through ContextModule.INSTANCE.provideAppContext, and
 * checkNotNull throws if that yields null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ContextModule2 implements Provider {
    public static Context provideContext(Application application) {
        return Preconditions.checkNotNull(ContextModule.INSTANCE.provideAppContext(application));
    }
}
