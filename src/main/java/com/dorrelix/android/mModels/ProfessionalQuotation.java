/*
 * Holds one quotation tied to a professional and a service request through professionalId and
 * serviceRequestId. Gson fills in the cost, team quantity, available dates and times, a duration
 * remark and a general remark.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalQuotation {
    /**
     * Kept as one raw string; this class does not split or parse it into dates.
     */
    @SerializedName("available_dates_times")
    private String availableDatesTimes;
    /**
     * Nullable Double, so unboxing it throws NullPointerException when cost was absent.
     */
    @SerializedName("cost")
    private Double cost;
    @SerializedName("duration_remark")
    private String durationRemark;
    @SerializedName("id")
    private int id;
    @SerializedName("professional_id")
    private int professionalId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("service_request_id")
    private int serviceRequestId;
    /**
     * A String rather than a number, so callers must parse it before numeric use.
     */
    @SerializedName("team_qty")
    private String teamQty;

    public String getAvailableDatesTimes() {
        return availableDatesTimes;
    }

    public Double getCost() {
        return cost;
    }

    public String getDurationRemark() {
        return durationRemark;
    }

    public int getId() {
        return id;
    }

    public int getProfessionalId() {
        return professionalId;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceRequestId() {
        return serviceRequestId;
    }

    public String getTeamQty() {
        return teamQty;
    }
}
