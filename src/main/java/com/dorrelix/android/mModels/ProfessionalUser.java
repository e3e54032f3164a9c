/*
 * A professional as Gson reads it: id, name, picture, phone, booking count and a favourite flag.
 * The id, name, picture and favourite flag also have setters, so code can build or change an
 * entry; the phone and booking count are read-only.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalUser {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("tel")
    private String tel;
    @SerializedName("booking_qty")
    private int bookingQty;
    /**
     * A missing is_favorited key leaves this false.
     */
    @SerializedName("is_favorited")
    private boolean isFavorited;

    public int getBookingQty() {
        return bookingQty;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getTel() {
        return tel;
    }

    /**
     * The getter follows the boolean naming style, and setFavorited writes the same field.
     */
    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
