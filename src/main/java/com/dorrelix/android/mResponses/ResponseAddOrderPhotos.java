/*
 * Wraps the reply to uploading an order photo, returning the result flag, a message and the stored
 * OrderPhoto.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderPhoto;

import com.google.gson.annotations.SerializedName;

public class ResponseAddOrderPhotos {

    @SerializedName("error")
    private Boolean error; //Response status

    @SerializedName("message")
    private String message; //Response message

    /**
     * Null if the reply carries no "order_photo" object, so check error before using it.
     */
    @SerializedName("order_photo")
    private OrderPhoto orderPhoto; //Order photo detail

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public OrderPhoto getOrderPhoto() {
        return orderPhoto;
    }
}
