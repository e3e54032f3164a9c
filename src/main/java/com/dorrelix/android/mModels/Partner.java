/*
 * Holds the partner attached to an order as Gson reads it from JSON, with a name, picture, alert
 * message and nested PartnerSetting, all exposed only through getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Partner {
    @SerializedName("id")
    private int id;
    @SerializedName("applied_partner_approach")
    private int appliedPartnerApproach;
    @SerializedName("name")
    private String name;
    @SerializedName("alert_message")
    private String alertMessage;
    @SerializedName("picture")
    private String picture;
    /**
     * Null when partner_setting is absent, so reading its flags needs a null check first.
     */
    @SerializedName("partner_setting")
    private PartnerSetting partnerSetting;

    public String getAlertMessage() {
        return alertMessage;
    }

    public int getAppliedPartnerApproach() {
        return appliedPartnerApproach;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PartnerSetting getPartnerSetting() {
        return partnerSetting;
    }

    public String getPicture() {
        return picture;
    }
}
