package com.dorrelix.android.mActivities;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

abstract class InjectableMainActivityBase extends AppCompatActivity implements on.b_2 {
    private mn.g_2 activityComponentManager;

    private volatile mn.a_2 componentHolder;
    private final Object componentLock = new Object();

    InjectableMainActivityBase(){
        registerInjection();
    }

    // Injects the activity as soon as its context is available
    private void registerInjection(){
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initComponent(){
        activityComponentManager = getComponentManager().b();
        if(activityComponentManager.b()){
            activityComponentManager.c(getDefaultViewModelCreationExtras());
        }
    }

    public final mn.a_2 getComponentManager(){
        if(componentHolder==null){
            synchronized (componentLock){
                if(componentHolder ==null){
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    protected mn.a_2 createComponentManager(){
        return new mn.a_2(this);
    }

    private boolean injected = false;
    protected void inject(){
        if(!injected){
            injected=true;
            ((MainActivityInjector) s()).injectMain((MainActivity) on.d_2.a(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ln.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(activityComponentManager!=null){
            activityComponentManager.a();
        }
    }

    @Override
    public final Object s() {
        return getComponentManager().s();
    }
}
