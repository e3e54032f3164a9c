/*
 * Holds a list of products with a warehouse id and a limit, parsed by Gson from the keys in its
 * annotations, with read-only getters.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Product;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProduct {
	@SerializedName("error") private Boolean error;
	@SerializedName("message") private String message;
	@SerializedName("products") private ArrayList<Product> products;
	/**
	 * This is boxed, so it is null when absent. The limit below is primitive and reads 0 instead.
	 */
	@SerializedName("warehouse_id") private Integer warehouseId;
	@SerializedName("limit") private int limit;

	public Boolean getError() {
		return error;
	}

	public int getLimit() {
		return limit;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<Product> getProducts() {
		return products;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}
}
