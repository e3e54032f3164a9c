package com.dorrelix.android;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.res.MessagingInjector;

import mn.h_2;

import on.d_2;

abstract class FirebaseComponentService extends FirebaseMessagingService implements on.b_2 {

    private volatile h_2 component;
    private final Object componentLock = new Object();

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the injected fields are set before any message
        // callback uses them.
        inject();
        super.onCreate();
    }

    @Override
    public final Object s() {
        return getComponent().s();
    }

    /**
     * Double-checked locking on a volatile field means the component is created at most once, even
     * across threads.
     */
    public final h_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected h_2 createComponent() {
        return new h_2(this);
    }

    protected void inject() {
        // The flag keeps repeated calls from injecting the fields a second time.
        if(!injected) {
            injected = true;
            ((MessagingInjector) s()).injectService((MyFirebaseMessagingService) d_2.a(this));
        }
    }

    private boolean injected = false;

}
