/*
 * Member-injection entry point that fills the dependencies of a PointHistoryActivity.
 */
package app.point;

import com.dorrelix.android.ui.point.activity.PointHistoryActivity;

public interface PointHistoryActivityInjector {
    void inject(PointHistoryActivity activity);
}
