/*
 * Holds two int flags that Gson parses from a partner's partner_setting object; each reads 0 when
 * its key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PartnerSetting {
    @SerializedName("can_professional_book_more_hours")
    private int canProfessionalBookMoreHours;
    @SerializedName("can_professional_change_service_date")
    private int canProfessionalChangeServiceDate;

    public int getCanProfessionalBookMoreHours() {
        return canProfessionalBookMoreHours;
    }

    public int getCanProfessionalChangeServiceDate() {
        return canProfessionalChangeServiceDate;
    }
}
