/*
 * Holds three unread counters that Gson decodes from the counts of new activities, inboxes and
 * orders. The app can afterwards change each counter by incrementing or overwriting it.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseUnreadActivity {

    /**
     * The counters are primitive ints, so a missing key reads as 0.
     */
    @SerializedName("count_new_activities")
    private int countNewActivities;

    @SerializedName("count_new_inboxes")
    private int countNewInboxes;

    @SerializedName("count_new_orders")
    private int countNewOrders;

    public int getCountNewActivities() {
        return countNewActivities;
    }

    public int getCountNewInboxes() {
        return countNewInboxes;
    }

    public int getCountNewOrders() {
        return countNewOrders;
    }

    /**
     * Each increment adds one in place. For example, a decoded count_new_inboxes of 3 becomes 4
     * after incrementInboxCount(), and a later setter call replaces the value outright.
     */
    public void incrementActivityCount(){ countNewActivities++; }
    public void incrementInboxCount(){ countNewInboxes++; }
    public void incrementOrderCount(){ countNewOrders++; }
    public void setCountNewActivities(int countNewActivities) {
        this.countNewActivities = countNewActivities;
    }

    public void setCountNewInboxes(int countNewInboxes) {
        this.countNewInboxes = countNewInboxes;
    }

    public void setCountNewOrders(int countNewOrders) {
        this.countNewOrders = countNewOrders;
    }

}
