/*
 * Holds one photo belonging to an experience: ids, title, small and extra-large image URLs,
 * status, position, a cover flag and a creation time. It is filled either from JSON keys or
 * through the constructor. Every field except status and createdAt has a setter, so those two
 * change only through deserialization.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ExperiencePhoto {

    @SerializedName("id")
    private int id;

    @SerializedName("experience_id")
    private int experienceId;

    @SerializedName("title")
    private String title;

    @SerializedName("image_sm")
    private String imageSm;

    @SerializedName("image_xl")
    private String imageXl;

    @SerializedName("status")
    private int status;

    @SerializedName("position")
    private int position;

    /**
     * isCoverImage is an int rather than a boolean, so callers compare it against a number instead
     * of testing it directly.
     */
    @SerializedName("is_cover_image")
    private int isCoverImage;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Unlike the int flags, isAdding is a real boolean and comes with an is/set accessor pair.
     */
    @SerializedName("is_adding")
    private boolean isAdding;

    /**
     * Sets every field except status and position. Both stay 0 until deserialization fills them,
     * or until setPosition changes position.
     */
    public ExperiencePhoto(int id, int experienceId, String title, String imageSm, String imageXl, int isCoverImage, String createdAt, boolean isAdding) {
        this.id = id;
        this.experienceId = experienceId;
        this.title = title;
        this.imageSm = imageSm;
        this.imageXl = imageXl;
        this.isCoverImage = isCoverImage;
        this.createdAt = createdAt;
        this.isAdding = isAdding;
    }

    public boolean isAdding() {
        return isAdding;
    }

    public void setAdding(boolean adding) {
        isAdding = adding;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageSm() {
        return imageSm;
    }

    public String getImageXl() {
        return imageXl;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public int getIsCoverImage() {
        return isCoverImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageSm(String imageSm) {
        this.imageSm = imageSm;
    }

    public void setImageXl(String imageXl) {
        this.imageXl = imageXl;
    }


    public void setIsCoverImage(int isCoverImage) {
        this.isCoverImage = isCoverImage;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
