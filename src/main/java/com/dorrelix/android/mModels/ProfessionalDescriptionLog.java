/*
 * Holds one description log entry of a professional as Gson reads it: the description text, a
 * dataType string, an approval flag and the owning professional's id.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalDescriptionLog {
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    /**
     * Primitive int, so an absent is_approved reads as 0, the same as an explicit 0.
     */
    @SerializedName("is_approved")
    private int isApproved;
    @SerializedName("professional_id")
    private int professionalId;

    public String getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getProfessionalId() {
        return professionalId;
    }
}
