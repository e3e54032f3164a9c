/*
 * The product stock reply read by Gson: an error flag, the warehouse id and the product list. The
 * error flag is a boxed Boolean and the list an object, so either is null when its key is absent.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Product;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseProductStock {
	@SerializedName("error") private Boolean error;
	@SerializedName("warehouse_id") private int warehouseId;
	@SerializedName("products") private ArrayList<Product> products;

	public Boolean getError() {
		return error;
	}

	public ArrayList<Product> getProducts() {
		return products;
	}

	public int getWarehouseId() {
		return warehouseId;
	}
}
