/*
 * Represents one photo of an order. It is either filled by Gson from JSON with image strings and a
 * creation date, or built in code through the constructor with a local File in tmpFile. Order
 * keeps a list of these under order_photos. setPosition and setTmpFile are its only setters.
 */
package com.dorrelix.android.mModels;

import java.io.File;

import com.google.gson.annotations.SerializedName;

public class OrderPhoto {
    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("photo_type_id")
    private int photoTypeId;
    @SerializedName("position")
    private int position;
    @SerializedName("title")
    private String title;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTmpFile(File tmpFile) {
        this.tmpFile = tmpFile;
    }

    @SerializedName("image_sm")
    private String imageSm;
    @SerializedName("image_xl")
    private String imageXl;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("is_adding")
    private boolean isAdding;
    @SerializedName("tmp_file")
    private File tmpFile;

    /**
     * Sets every field except photoTypeId and createdAt, which stay 0 and null here; because there
     * is no no-argument constructor, Gson creates instances without calling this one when parsing.
     */
    public OrderPhoto(int id, int orderId, String title, String imageSm, String imageXl, int position, boolean isAdding, File tmpFile) {
        this.id = id;
        this.orderId = orderId;
        this.title = title;
        this.imageSm = imageSm;
        this.imageXl = imageXl;
        this.position = position;
        this.isAdding = isAdding;
        this.tmpFile = tmpFile;
    }

    public boolean isAdding() {
        return isAdding;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public File getTmpFile() {
        return tmpFile;
    }

    public String getImageSm() {
        return imageSm;
    }

    public String getImageXl() {
        return imageXl;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPhotoTypeId() {
        return photoTypeId;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
