/*
 * Declares the one method that InjectableFragment.injectOnce calls to inject an
 * OrderDetailFragment.
 */
package com.dorrelix.android.mFragments.order;

public interface OrderDetailInjector {
  void inject(OrderDetailFragment unsafeCasted);
}
