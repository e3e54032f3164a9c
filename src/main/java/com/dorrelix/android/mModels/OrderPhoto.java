package com.dorrelix.android.mModels;

import java.io.File;

import tl.c_2;

public class OrderPhoto {
    @c_2("id")
    private int id;
    @c_2("order_id")
    private int orderId;
    @c_2("photo_type_id")
    private int photoTypeId;
    @c_2("position")
    private int position;
    @c_2("title")
    private String title;

    /**
     * position and tmpFile are the only fields with setters. Every other field keeps what the
     * constructor or the keys gave it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTmpFile(File tmpFile) {
        this.tmpFile = tmpFile;
    }

    @c_2("image_sm")
    private String imageSm;
    @c_2("image_xl")
    private String imageXl;
    @c_2("created_at")
    private String createdAt;
    @c_2("is_adding")
    private boolean isAdding;
    /**
     * A java.io.File reference, returned as-is by getTmpFile; it may be null.
     */
    @c_2("tmp_file")
    private File tmpFile;

    /**
     * photoTypeId and createdAt are not parameters. Photos built here keep photoTypeId 0 and
     * createdAt null.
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
