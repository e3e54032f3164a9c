/*
 * Six reassignable integer resource IDs: idLowerA to idLowerC are literals that leave 2131951617
 * to 2131951619 unnamed, and three sound IDs come from R.raw.
 */
package app.res;

import com.dorrelix.android.R;

// Resource identifier constants.
public abstract class SelmeVioConfig {
    public static int idLowerA = 2131951616;
    public static int idLowerB = 2131951620;
    public static int idLowerC = 2131951621;
    public static int addOrderSound = R.raw.add_order_sound;
    public static int directBookingSound = R.raw.direct_booking_sound;
    public static int notificationSound = R.raw.notification_sound;
}
