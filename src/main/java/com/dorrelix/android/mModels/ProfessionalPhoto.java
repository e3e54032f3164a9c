/*
 * Represents one professional's photo, which can be built in code through the full constructor or
 * read by Gson. Its id, title, image strings, cover flag and isAdding marker can then be changed
 * in place through setters. The cover flag is stored as an int and exposed as a Boolean through
 * getIsCoverImage, while position, status and verifiedBy are read-only once set.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ProfessionalPhoto {
    /**
     * Serialized under is_adding; the constructor never sets it, so it starts false unless
     * setAdding or the JSON sets it.
     */
    @SerializedName("is_adding")
    private boolean isAdding;
    private int id;
    private String title;
    @SerializedName("image_sm")
    private String imageSm;
    @SerializedName("image_xl")
    private String imageXl;
    @SerializedName("is_cover_image")
    private int isCoverImage;
    @SerializedName("position")
    private int position;
    @SerializedName("status")
    private int status;
    @SerializedName("verified_by")
    private int verifiedBy;

    public ProfessionalPhoto(int id, String title, String imageSm, String imageXl, int isCoverImage, int position, int status, int verifiedBy) {
        this.id = id;
        this.title = title;
        this.imageSm = imageSm;
        this.imageXl = imageXl;
        this.isCoverImage = isCoverImage;
        this.position = position;
        this.status = status;
        this.verifiedBy = verifiedBy;
    }

    public int getId() {
        return id;
    }

    public String getImageSm() {
        return imageSm;
    }

    public String getImageXl() {
        return imageXl;
    }

    /**
     * True only when the stored value is exactly 1; for example 0, 2 or -1 all give false. The
     * boxed result is never null.
     */
    public Boolean getIsCoverImage() {
        return this.isCoverImage == 1;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getVerifiedBy() {
        return verifiedBy;
    }

    public boolean isAdding() {
        return isAdding;
    }

    public void setAdding(boolean adding) {
        isAdding = adding;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSm(String imageSm) {
        this.imageSm = imageSm;
    }

    public void setImageXl(String imageXl) {
        this.imageXl = imageXl;
    }

    /**
     * Takes the raw int, so a caller that writes 2 will then see getIsCoverImage return false.
     */
    public void setIsCoverImage(int isCoverImage) {
        this.isCoverImage = isCoverImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
