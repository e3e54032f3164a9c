/*
 * Carries one promotion entry parsed from JSON by Gson: images in three sizes, a page link, a
 * display date and flags for popup display and confirmation. With no setters, values change only
 * through a fresh parse.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class Promotion {
    @SerializedName("can_display_popup")
    private boolean canDisplayPopup;
    @SerializedName("display_date")
    private String displayDate;
    @SerializedName("id")
    private int id;
    @SerializedName("image_popup")
    private String imagePopup;
    @SerializedName("image_sm")
    private String imageSm;
    @SerializedName("image_xl")
    private String imageXl;
    @SerializedName("page_url")
    private String pageUrl;
    /**
     * An int rather than a boolean, so the JSON sends a number here; a missing key reads as 0.
     */
    @SerializedName("require_confirmation")
    private int requireConfirmation;
    @SerializedName("type")
    private String type;

    public boolean canDisplayPopup() {
        return this.canDisplayPopup;
    }

    public String getDisplayDate() {
        return this.displayDate;
    }

    public int getId() {
        return this.id;
    }

    public String getImagePopup() {
        return this.imagePopup;
    }

    public String getImageSm() {
        return this.imageSm;
    }

    public String getImageXl() {
        return this.imageXl;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public int getRequireConfirmation() {
        return this.requireConfirmation;
    }

    public String getType() {
        return this.type;
    }
}
