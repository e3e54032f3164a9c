/*
 * Holds one product and its warehouse as parsed by Gson. This response has no message field, so
 * only the boxed error flag reports the outcome.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.Warehouse;

import com.google.gson.annotations.SerializedName;

public class ResponseProductDetail {
	@SerializedName("error") private Boolean error;
	@SerializedName("product") private Product product;
	@SerializedName("warehouse") private Warehouse warehouse;

	public Boolean getError() {
		return error;
	}

	public Product getProduct() {
		return product;
	}

	public Warehouse getWarehouse() {
		return warehouse;
	}
}
