/*
 * Assigns the given ProfessionalEventLogger to an OrderDetailFragment's aiSummaryRepo field from
 * outside the fragment.
 */
package com.dorrelix.android.mFragments.order;

import eventlog.ProfessionalEventLogger;

public abstract class OrderDetailFragmentInjector {

  public static void injectDependency(OrderDetailFragment instance, ProfessionalEventLogger obj) {
    instance.aiSummaryRepo = obj;

  }

}
