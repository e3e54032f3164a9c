package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.Warehouse;

import tl.c_2;

/**
 * Unlike most responses, this has no message field. error, product and warehouse are all null
 * until assigned.
 */
public class ResponseProductDetail {
	@c_2("error") private Boolean error;
	@c_2("product") private Product product;
	@c_2("warehouse") private Warehouse warehouse;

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
