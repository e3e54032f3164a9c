/*
 * Gives HomeFragment its Hilt wiring. A FragmentComponentManager created with the fragment
 * supplies the component through generatedComponent. onAttach casts that component to FragmentC to
 * inject the subclass, and the default view-model factory is wrapped so Hilt can build view
 * models.
 */
package home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.res.FragmentC;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HomeFragment: view models it gets through new ViewModelProvider(this) come from
 * Hilt's factory, and the fragment component injects it on first attach.
 */
public abstract class BaseHomeFragment extends Fragment implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    /**
     * onAttach can run again when the same instance is attached a second time, and this flag keeps
     * members from being injected twice.
     */
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform factory is passed in as the delegate that still serves view models Hilt
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            // The flag is set before injecting. The cast to HomeFragment holds only while this
            // class is used as HomeFragment's base.
            injected = true;
            ((FragmentC) generatedComponent()).inject(UnsafeCasts.<HomeFragment>unsafeCast(this));
        }
    }
}
