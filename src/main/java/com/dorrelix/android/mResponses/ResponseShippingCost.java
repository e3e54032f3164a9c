/*
 * Carries a shipping cost, a list of TrainingCenter objects, a consent-display flag, an error flag
 * and a message.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.TrainingCenter;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseShippingCost {

    /**
     * This primitive boolean reads as false when its key is missing. Its getter has no get or is
     * prefix, which Gson ignores because it binds to fields, not methods.
     */
    @SerializedName("can_display_consent_product")
    private boolean canDisplayConsentProduct;

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    /**
     * A boxed Double, so it is null rather than 0.0 when absent.
     */
    @SerializedName("shipping_cost")
    private Double shippingCost;

    @SerializedName("training_centers")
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

    public Double getShippingCost() {
        return shippingCost;
    }

    public ArrayList<TrainingCenter> getTrainingCenters() {
        return trainingCenters;
    }

}
