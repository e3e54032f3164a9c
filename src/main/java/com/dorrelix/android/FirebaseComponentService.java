/*
 * Injects the messaging service's dependencies through a Hilt service component manager. The
 * manager is built once, lazily, under double-checked locking. `onCreate` calls `inject()` before
 * the superclass's `onCreate`, so the injected fields are set before any message is handled.
 */
package com.dorrelix.android;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.res.MessagingInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class FirebaseComponentService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager published by one thread inside the lock is fully visible to
     * another thread reading it without the lock.
     */
    private volatile ServiceComponentManager component;
    private final Object componentLock = new Object();

    @Override
    public void onCreate() {
        // Runs first so `MyFirebaseMessagingService`'s injected fields are set before the
        // superclass starts delivering messages.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // The flag makes repeated calls inject only once.
        if(!injected) {
            injected = true;
            ((MessagingInjector) generatedComponent()).injectService((MyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

}
