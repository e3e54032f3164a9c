package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.TrainingCenter;

import java.util.ArrayList;

import tl.c_2;

public class ResponseShippingCost {

    /**
     * Primitive: reads false when never set.
     */
    @c_2("can_display_consent_product")
    private boolean canDisplayConsentProduct;

    @c_2("error")
    private Boolean error;

    @c_2("message")
    private String message;

    @c_2("shipping_cost")
    private Double shippingCost;

    @c_2("training_centers")
    private ArrayList<TrainingCenter> trainingCenters;

    public boolean canDisplayConsentProduct() {
        return canDisplayConsentProduct;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Double wrapper: may be null when never set, unlike the primitive boolean above, which falls
     * back to false.
     */
    public Double getShippingCost() {
        return shippingCost;
    }

    public ArrayList<TrainingCenter> getTrainingCenters() {
        return trainingCenters;
    }

}
