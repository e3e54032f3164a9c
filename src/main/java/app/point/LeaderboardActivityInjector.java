/*
 * Member-injection entry point that fills the dependencies of a LeaderboardActivity.
 */
package app.point;

import com.dorrelix.android.ui.point.activity.LeaderboardActivity;

public interface LeaderboardActivityInjector {
    void inject(LeaderboardActivity activity);
}
