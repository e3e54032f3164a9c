/*
 * Binds a login reply: the professional's id, token, name, province, picture and a specialist
 * flag, along with an error flag; the getters only return the parsed values.
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {

    @SerializedName("professional_id")
    private int professionalId;

    @SerializedName("token")
    private String token;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("name")
    private String name;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("picture")
    private String picture;

    @SerializedName("is_specialist")
    private int isSpecialist;

    public int getProfessionalId() {
        return professionalId;
    }

    public String getToken() {
        return token;
    }

    public Boolean getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getPicture() {
        return picture;
    }

    public int getIsSpecialist() {
        return isSpecialist;
    }
}
