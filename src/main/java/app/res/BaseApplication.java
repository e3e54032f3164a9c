package app.res;

import android.app.Application;

import com.dorrelix.android.DorreLixApplication;

public abstract class BaseApplication extends Application implements on.b_2 {
  /**
   * Each time the holder calls this supplier, it builds a new AppComponent with this application
   * as its module.
   */
  private final mn.d_2 componentHolder = new mn.d_2(new mn.e_2() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .applicationModule(new nn.a_2(BaseApplication.this))
          .build();
    }
  });

  private boolean injected;

  public final mn.d_2 getComponentHolder() {
    return componentHolder;
  }

  // Injects the application's members once, before the rest of onCreate runs.
  protected void injectAppIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection returns without
      // injecting again.
      injected = true;
      ApplicationInjector applicationComponent = (ApplicationInjector) s();
      applicationComponent.injectApplication((DorreLixApplication) on.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    injectAppIfNeeded();
    super.onCreate();
  }

  @Override
  public final Object s() {
    return getComponentHolder().s();
  }
}
