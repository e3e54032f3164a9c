/*
 * Besides the injector interfaces it extends, declares a members-injection method for each of
 * three fragment types.
 */
package app.res;

import app.lesson.LessonDetailBinding;

import com.dorrelix.android.mFragments.order.OrderDetailInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import home.HomeFragment;
import point.fragment.PointFragment;
import profile.ProfileFragment;

// Fragment component; the fragment bases cast it to their injector.
public abstract class FragmentC
    implements FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        OrderDetailInjector,
        LessonDetailBinding {
  /**
   * Dagger chooses among these overloads by the fragment's static type, filling its injected
   * members.
   */
  public abstract void inject(ProfileFragment profileFragment);

  public abstract void inject(PointFragment pointFragment);

  public abstract void inject(HomeFragment homeFragment);
}
