package com.dorrelix.android.mModels;

import tl.c_2;

public class PurchaseProduct {
    @c_2("id")
    private int id;
    @c_2("product")
    private Product product;
    @c_2("product_id")
    private int productId;
    /**
     * Both prices are stored as given, with no VAT computed here, and either may be null.
     */
    @c_2("product_price")
    private Double productPrice;
    @c_2("product_price_with_vat")
    private Double productPriceWithVat;
    /**
     * productQty is an int, while Purchase.purchaseQty is a Double.
     */
    @c_2("product_qty")
    private int productQty;
    @c_2("purchase_id")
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
