/*
 * Maps a user record from JSON through Gson, including a nested Partner and an AISummaryDto. The
 * getters are read-only, so the values stay as parsed.
 */
package com.dorrelix.android.mModels;

import app.income.dto.AISummaryDto;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id")
    private int id;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Read from its own key rather than built from firstname and lastname, so it can differ from
     * those two.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("tel")
    private String tel;

    @SerializedName("remark")
    private String remark;

    @SerializedName("picture")
    private String picture;

    /**
     * Null when the JSON has no "partner" key, so callers must check before reading through it.
     */
    @SerializedName("partner")
    private Partner partner;

    /**
     * Both flags are primitive ints, so a missing key leaves 0, the same as an explicit 0 from the
     * server.
     */
    @SerializedName("flag_red")
    private int flagRed;

    @SerializedName("flag_black")
    private int flagBlack;

    /**
     * Null when "ai_summary" is absent.
     */
    @SerializedName("ai_summary")
    private AISummaryDto aiSummary;

    public AISummaryDto getAiSummary() { return aiSummary; }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getFlagBlack() {
        return flagBlack;
    }

    public int getFlagRed() {
        return flagRed;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public Partner getPartner() {
        return partner;
    }

    public String getPicture() {
        return picture;
    }

    public String getRemark() {
        return remark;
    }

    public String getTel() {
        return tel;
    }
}
