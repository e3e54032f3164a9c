/*
 * Reads the API version number the server reports under "api_version".
 */
package com.dorrelix.android.mResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseApiVersion {
    /**
     * A Double, so it is null if the key is missing.
     */
    @SerializedName("api_version")
    private Double apiVersion; //Api version

    public Double getApiVersion() {
        return apiVersion;
    }
}
