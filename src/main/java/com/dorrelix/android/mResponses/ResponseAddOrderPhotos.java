package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.OrderPhoto;

import tl.c_2;

/**
 * Photo upload result. Both error and orderPhoto may be null, so test each one before use.
 */
public class ResponseAddOrderPhotos {

    @c_2("error")
    private Boolean error; //Response status

    @c_2("message")
    private String message; //Response message

    @c_2("order_photo")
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
