package com.dorrelix.android.ui.profile.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import de.IncomeActivityInjector;
import e.ContextAvailableCallback;
import mn.ComponentManager;
import mn.ComponentReleaser;
import on.ComponentHolder;
import on.ComponentUnwrapper;
import ln.ViewModelFactoryWrapper;

/**
 * The unwrapped instance must be an IncomeActivity, or the cast in injectMembers throws
 * ClassCastException.
 */
public abstract class IncomeInjectActivity extends ComponentActivity implements ComponentHolder {
    private final Object componentLock = new Object();
    private volatile ComponentManager componentManager;
    private boolean injected = false;
    private ComponentReleaser injectionHelper;

    // Injects the activity as soon as its context becomes available.
    private void registerContextListener() {
        // Registered in the constructor so injection runs inside super.onCreate, before
        // initInjectionHelper and any subclass code after super.onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback() {
            @Override
            public void onContextAvailable(Context context) {
                IncomeInjectActivity.this.injectMembers();
            }
        });
    }

    private void initInjectionHelper() {
        this.injectionHelper = getComponentManager().getComponentReleaser();
        if (this.injectionHelper.needsCreationExtras()) {
            this.injectionHelper.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: volatile keeps a half-built manager from being seen, and
        // createComponentManager runs at most once per instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set first, so a repeated callback or a failed injection is never retried.
            this.injected = true;
            ((IncomeActivityInjector) generatedComponent()).injectIncomeActivity((IncomeActivity) ComponentUnwrapper.unwrap(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initInjectionHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComponentReleaser componentReleaser = this.injectionHelper;
        // Null when destroyed before onCreate reached initInjectionHelper.
        if (componentReleaser != null) {
            componentReleaser.release();
        }
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    IncomeInjectActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
