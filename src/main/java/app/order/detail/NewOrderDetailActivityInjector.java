/*
 * Lets the activity component inject NewOrderDetailActivity's dependencies.
 */
package app.order.detail;

import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;

public interface NewOrderDetailActivityInjector {
    void inject(NewOrderDetailActivity activity);
}
