/*
 * Gives a fragment dependency injection and a context wrapper tied to its component. On the first
 * attach, either onAttach overload wraps the host context and injects the fragment at most once.
 * getContext then hands out that wrapper, and onGetLayoutInflater clones the inflater into a
 * wrapper of its own. The component manager is created lazily and serves both injection and
 * generatedComponent.
 */
package com.dorrelix.android.mFragments.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper baseContext;
  private boolean disableContextWrapper = false;
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private  volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();

  /**
   * Guards injectOnce, since AndroidX's onAttach(Context) also calls onAttach(Activity) and both
   * overloads inject.
   */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // 지연 컴포넌트 관리자 생성
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {

      synchronized (lock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Both casts require this instance to be an OrderDetailFragment and the component to implement
   * OrderDetailInjector, otherwise they throw ClassCastException.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // 인젝터 
      ((OrderDetailInjector) generatedComponent()).inject((OrderDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless the context fix is disabled
    if (super.getContext() == null && !disableContextWrapper) {
      // Before the first attach the flag is still false, so a fragment that was never attached
      // reports null like a plain Fragment.
      return null;
    }

    ensureContextWrapper();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // 기본 뷰 모델 공급자 반환 
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // 원래의 ctx를 포함한 새로운 contextwrapper를 생성
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedActivity = baseContext;
    // Fails with the message below if a wrapper already exists for a different activity, as when
    // one instance is attached again to a new host.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);

    // The wrapper is built around the inflater so views inflated through the clone see this
    // fragment's component through their context.
    Context inflaterWithFragmentBindings =
        FragmentComponentManager.createContextWrapper(
            superInflater,
            /* base= */ this
         
            );
    return superInflater.cloneInContext(inflaterWithFragmentBindings);
  }


}
