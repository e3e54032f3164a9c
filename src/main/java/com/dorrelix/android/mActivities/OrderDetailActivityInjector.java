/*
 * InjectableOrderDetailActivityBase casts its generated component to this for OrderDetailActivity.
 */
package com.dorrelix.android.mActivities;

public interface OrderDetailActivityInjector {
    void injectOrderDetail(OrderDetailActivity orderDetailActivity);
}
