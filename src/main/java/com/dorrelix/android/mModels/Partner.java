package com.dorrelix.android.mModels;

import tl.c_2;

public class Partner {
    @c_2("id")
    private int id;
    /**
     * An int code that reads 0 until set.
     */
    @c_2("applied_partner_approach")
    private int appliedPartnerApproach;
    @c_2("name")
    private String name;
    @c_2("alert_message")
    private String alertMessage;
    @c_2("picture")
    private String picture;
    /**
     * May be null; check it before reading the permission fields.
     */
    @c_2("partner_setting")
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
