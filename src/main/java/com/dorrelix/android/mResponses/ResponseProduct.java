package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Product;

import java.util.ArrayList;

import tl.c_2;

public class ResponseProduct {
	@c_2("error") private Boolean error;
	@c_2("message") private String message;
	@c_2("products") private ArrayList<Product> products;
	/**
	 * warehouseId is an Integer and may be null, unlike limit, which reads 0 when absent. Check it
	 * before unboxing.
	 */
	@c_2("warehouse_id") private Integer warehouseId;
	@c_2("limit") private int limit;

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
