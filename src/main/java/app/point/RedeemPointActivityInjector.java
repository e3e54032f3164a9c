/*
 * Member-injection entry point that fills the dependencies of a RedeemPointActivity.
 */
package app.point;

import com.dorrelix.android.ui.point.activity.RedeemPointActivity;

public interface RedeemPointActivityInjector {
    void inject(RedeemPointActivity activity);
}
