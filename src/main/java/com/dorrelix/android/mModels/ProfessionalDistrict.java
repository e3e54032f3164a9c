/*
 * Links a professional to a district, carrying both the plain district_id and the nested District
 * object. The two come from separate JSON keys, and this class does not check that they agree.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalDistrict {
    @SerializedName("district")
    private District district;
    @SerializedName("district_id")
    private int districtId;
    @SerializedName("id")
    private int id;
    @SerializedName("professional_id")
    private int professionalId;

    public District getDistrict() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getId() {
        return id;
    }

    public int getProfessionalId() {
        return professionalId;
    }
}
