/*
 * Injects an OrderDetailActivity through Hilt's ActivityComponentManager. A context-available
 * listener registered in the constructor triggers inject(), which casts the generated component to
 * OrderDetailActivityInjector and passes this activity in. onCreate prepares the manager's
 * saved-state handle holders and onDestroy clears them. The activity's default ViewModel factory
 * is Hilt's activity factory wrapped around the superclass one.
 */
package com.dorrelix.android.mActivities;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableOrderDetailActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Holds the single manager built on first use; volatile so other threads see it fully
     * constructed.
     */
    private volatile ActivityComponentManager componentHolder;
    private final Object componentLock = new Object();

    InjectableOrderDetailActivityBase(){
        // Registering in the constructor ties injection to the context callback of every instance.
        registerInjection();
    }

    // Injects the activity as soon as its context is available
    private void registerInjection(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponent(){
        componentManager().initSavedStateHandleHolders();
    }

    public final ActivityComponentManager componentManager(){
        // Double-checked locking: once the manager exists no lock is taken, and the inner check
        // prevents a second manager when two threads race past the first.
        if(componentHolder==null){
            synchronized (componentLock){
                if(componentHolder ==null){
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    /**
     * Runs once under componentLock; overriding it changes the manager used by all later calls.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Needs this to be an OrderDetailActivity and the component to implement
     * OrderDetailActivityInjector, or a cast throws ClassCastException.
     */
    protected void inject(){
        // The flag flips before injection, so the body runs at most once per instance.
        if(!injected){
            injected=true;
            ((OrderDetailActivityInjector) generatedComponent()).injectOrderDetail((OrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the holders are set up on a created activity.
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes initComponent when the activity is destroyed.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
