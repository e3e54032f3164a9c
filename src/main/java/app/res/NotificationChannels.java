/*
 * Static helper wrapping the NotificationChannel constructor, passing its arguments through
 * unchanged.
 */
package app.res;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    /**
     * NotificationChannel exists only from API 26, so callers must check the version first.
     */
    public static NotificationChannel createNotificationChannel(final String channelId,
                                                                final CharSequence channelName,
                                                                final int importance
    ) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
