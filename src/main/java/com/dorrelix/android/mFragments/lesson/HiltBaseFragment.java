/*
 * Supplies Hilt injection plumbing for a fragment subclass. On attach, initializeContext wraps the
 * host context once, then injectFragment casts the lazily created generated component to
 * LessonDetailBinding and binds this instance as a LessonDetailFragment, exactly once. getContext
 * returns that wrapper. onGetLayoutInflater clones the inflater into a Hilt wrapper, and the
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.dorrelix.android.mFragments.lesson;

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

import app.lesson.LessonDetailBinding;

public abstract class HiltBaseFragment
  extends Fragment
  implements GeneratedComponentManager<Object>
{
  private boolean contextInjected;
  private boolean injected;

  private ContextWrapper baseContext;
  private final Object lock = new Object();
  private volatile FragmentComponentManager componentManager;

  /**
   * The constructor is package-private, so only classes in this package can subclass it.
   */
  HiltBaseFragment() {
    contextInjected = false;
    injected = false;
  }

  /**
   * baseContext is built only once. contextInjected records whether the get-context fix is
   * disabled, and getContext consults that flag.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the fix is disabled this is true, so getContext keeps returning the wrapper even
      // after the superclass context becomes null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field gives each fragment one manager, visible to every
    // thread, without taking the lock after the first call.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; getComponentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Both onAttach overloads reach this method, so the flag limits binding to a single time per
    // instance.
    if (!injected) {
      injected = true;
      ((LessonDetailBinding)generatedComponent())
              .bind(UnsafeCasts.<LessonDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach unless the fix is disabled.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater receive a Hilt-aware context instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // Throws if a wrapper already exists for a different activity, which rules out reusing one
    // instance across hosts.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
