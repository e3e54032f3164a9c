/*
 * Base activity that injects IncomeActivity's dependencies from a component owned by a lazily
 * created ActivityComponentManager. Unlike the holder-style bases, it implements
 * GeneratedComponentManager directly, exposing the manager as getComponentManager. The constructor
 * hooks a one-time injection to context availability, which runs during ComponentActivity's
 * onCreate. After that, initInjectionHelper prepares the saved-state holders, and onDestroy clears
 * them.
 */
package com.dorrelix.android.ui.profile.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import de.IncomeActivityInjector;

public abstract class IncomeInjectActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Lock used only for the first creation of the manager.
     */
    private final Object componentLock = new Object();
    /**
     * volatile, so a thread reading it outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injectIncomeActivity runs, so repeated context callbacks inject once.
     */
    private boolean injected = false;

    // Injects the activity as soon as its context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                IncomeInjectActivity.this.injectMembers();
            }
        });
    }

    // Gives the retained component's SavedStateHandle this activity's creation extras when it
    // has none yet.
    private void initInjectionHelper() {
        getComponentManager().initSavedStateHandleHolders();
    }

    /**
     * Double-checked locking: the repeated null test inside the lock stops two threads from each
     * creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable source of the manager; it is invoked while componentLock is held.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The explicit type witness makes this cast to IncomeActivity, and the component is cast to
     * IncomeActivityInjector; both assume the concrete class is IncomeActivity.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((IncomeActivityInjector) generatedComponent()).injectIncomeActivity(UnsafeCasts.<IncomeActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt's activity factory, wrapping the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initInjectionHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Safe when destroyed before onCreate reached initInjectionHelper.
        getComponentManager().clearSavedStateHandleHolders();
    }

    /**
     * Package-private constructor; the listener is registered before any lifecycle callback can
     * fire.
     */
    IncomeInjectActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
