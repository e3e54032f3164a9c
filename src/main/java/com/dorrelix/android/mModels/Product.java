/*
 * Describes a sellable product as Gson reads it: full and professional prices with and without
 * VAT, stock, sold and unpaid stock quantities, weight, category and photos. Setters exist only
 * for the two professional prices, stockQty, unpaidStockQty and weight. Those five values can
 * therefore be overwritten after the object is loaded, while the rest keep their deserialized
 * values. The category arrives both as a nested ProductCategory and as a plain productCategoryId,
 * which this class does not keep consistent.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("brand")
    private String brand;
    @SerializedName("description")
    private String description;
    /**
     * Price fields are boxed Doubles, so any of them can be null when the key is missing; unboxing
     * one in a sum throws NullPointerException.
     */
    @SerializedName("full_price_with_vat")
    private Double fullPriceWithVat;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private Double price;
    @SerializedName("product_category")
    private ProductCategory productCategory;
    @SerializedName("product_category_id")
    private int productCategoryId;
    /**
     * Null rather than empty when product_photos is absent; the getter hands back this same list,
     * not a copy.
     */
    @SerializedName("product_photos")
    private ArrayList<ProductPhoto> productPhotos;
    @SerializedName("professional_price")
    private Double professionalPrice;
    @SerializedName("professional_price_with_vat")
    private Double professionalPriceWithVat;
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * Primitive, so an absent sold_qty reads as 0, whereas unpaidStockQty below is boxed and may
     * be null.
     */
    @SerializedName("sold_qty")
    private int soldQty;
    @SerializedName("status")
    private int status;
    @SerializedName("stock_qty")
    private int stockQty;
    @SerializedName("unpaid_stock_qty")
    private Integer unpaidStockQty;
    @SerializedName("weight")
    private Double weight;

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public Double getFullPriceWithVat() {
        return fullPriceWithVat;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public ArrayList<ProductPhoto> getProductPhotos() {
        return productPhotos;
    }

    public Double getProfessionalPrice() {
        return professionalPrice;
    }

    public Double getProfessionalPriceWithVat() {
        return professionalPriceWithVat;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getSoldQty() {
        return soldQty;
    }

    public int getStatus() {
        return status;
    }

    public int getStockQty() {
        return stockQty;
    }

    public Integer getUnpaidStockQty() {
        return unpaidStockQty;
    }

    public Double getWeight() {
        return weight;
    }

    public void setProfessionalPrice(Double professionalPrice) {
        this.professionalPrice = professionalPrice;
    }

    public void setProfessionalPriceWithVat(Double professionalPriceWithVat) {
        this.professionalPriceWithVat = professionalPriceWithVat;
    }

    /**
     * Stores the value as given with no range check, so a negative stock is accepted.
     */
    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    /**
     * Accepts null, which puts the field back into its "not supplied" state.
     */
    public void setUnpaidStockQty(Integer unpaidStockQty) {
        this.unpaidStockQty = unpaidStockQty;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
