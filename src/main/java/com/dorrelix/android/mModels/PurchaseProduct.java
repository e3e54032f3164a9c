/*
 * Holds one line of a purchase as parsed by Gson: the product, its quantity, its unit price with
 * and without VAT, and the owning purchase_id.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class PurchaseProduct {
    @SerializedName("id")
    private int id;
    @SerializedName("product")
    private Product product;
    @SerializedName("product_id")
    private int productId;
    /**
     * Boxed Double, so it may be null; no line total is derived here, so a caller needs to check
     * it before multiplying by productQty.
     */
    @SerializedName("product_price")
    private Double productPrice;
    @SerializedName("product_price_with_vat")
    private Double productPriceWithVat;
    @SerializedName("product_qty")
    private int productQty;
    @SerializedName("purchase_id")
    private int purchaseId;

    public int getId() {
        return this.id;
    }

    public Product getProduct() {
        return this.product;
    }

    public int getProductId() {
        return this.productId;
    }

    public Double getProductPrice() {
        return this.productPrice;
    }

    public Double getProductPriceWithVat() {
        return this.productPriceWithVat;
    }

    public int getProductQty() {
        return this.productQty;
    }

    public int getPurchaseId() {
        return this.purchaseId;
    }
}
