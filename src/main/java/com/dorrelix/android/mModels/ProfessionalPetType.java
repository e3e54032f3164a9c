/*
 * Links a professional to a pet type through pet_type_id and a nested PetType, plus free-text
 * other_remark. Gson fills all four fields, and the class exposes them only through getters.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalPetType {
    @SerializedName("id")
    private int id;
    @SerializedName("other_remark")
    private String otherRemark;
    @SerializedName("pet_type")
    private PetType petType;
    @SerializedName("pet_type_id")
    private int petTypeId;

    public int getId() {
        return id;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public PetType getPetType() {
        return petType;
    }

    public int getPetTypeId() {
        return petTypeId;
    }
}
