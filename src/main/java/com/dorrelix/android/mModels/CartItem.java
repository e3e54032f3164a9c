/*
 * Pairs a product with a count, built in code or by Gson. Only the count has a setter, and no
 * value is checked, so a zero or negative count passes through.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class CartItem {
    @SerializedName("product")
    private Product product;
    @SerializedName("quantity")
    private int quantity;

    public CartItem(Product product, int quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
