/*
 * Base Application that owns the app's Hilt component: an ApplicationComponentManager creates it
 * through AppComponent.builder() when first requested, and onCreate runs member injection before
 * the platform's own onCreate.
 */
package app.res;

import android.app.Application;

import com.dorrelix.android.DorreLixApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Wraps this application in an ApplicationContextModule, so bindings needing the Application
      // or a Context read it from here.
      return AppComponent.builder()
          .applicationModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  /**
   * Set before injecting, so a repeated call returns without injecting again.
   */
  private boolean injected;

  public final ApplicationComponentManager componentManager() {
    return componentHolder;
  }

  // Injects the application's members once, before the rest of onCreate runs.
  protected void injectAppIfNeeded() {
    if (!injected) {
      injected = true;
      // The component is cast to ApplicationInjector, so it must implement that interface or this
      // line throws ClassCastException.
      ApplicationInjector applicationComponent = (ApplicationInjector) generatedComponent();
      applicationComponent.injectApplication((DorreLixApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectAppIfNeeded();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
