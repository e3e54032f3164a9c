package com.dorrelix.android.mModels;

import tl.c_2;

public class Promotion {
    @c_2("can_display_popup")
    private boolean canDisplayPopup;
    @c_2("display_date")
    private String displayDate;
    @c_2("id")
    private int id;
    @c_2("image_popup")
    private String imagePopup;
    @c_2("image_sm")
    private String imageSm;
    @c_2("image_xl")
    private String imageXl;
    @c_2("page_url")
    private String pageUrl;
    @c_2("require_confirmation")
    private int requireConfirmation;
    @c_2("type")
    private String type;

    /**
     * This getter has no get prefix; the flag reads false when never set.
     */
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

    /**
     * requireConfirmation is an int rather than a boolean, so it is tested as a number; an unset
     * value reads as 0.
     */
    public int getRequireConfirmation() {
        return this.requireConfirmation;
    }

    public String getType() {
        return this.type;
    }
}
