package com.dorrelix.android.mModels;

import app.income.dto.AiSummaryDto;

import tl.c_2;

/**
 * Read-only user record with no setters, so values change only by building a new instance.
 */
public class User {
    @c_2("id")
    private int id;

    @c_2("firstname")
    private String firstname;

    @c_2("lastname")
    private String lastname;

    @c_2("full_name")
    private String fullName;

    @c_2("email")
    private String email;

    @c_2("tel")
    private String tel;

    @c_2("remark")
    private String remark;

    @c_2("picture")
    private String picture;

    @c_2("partner")
    private Partner partner;

    /**
     * flagRed and flagBlack are primitive ints, so a missing value reads as 0 rather than null.
     */
    @c_2("flag_red")
    private int flagRed;

    @c_2("flag_black")
    private int flagBlack;

    /**
     * aiSummary is an object reference and may be null, so check it before reading its fields.
     */
    @c_2("ai_summary")
    private AiSummaryDto aiSummary;

    public AiSummaryDto getAiSummary() { return aiSummary; }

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
