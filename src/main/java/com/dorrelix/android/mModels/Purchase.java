/*
 * Models one purchase parsed from JSON by Gson: buyer contact and address, line items, prices with
 * and without VAT, shipping details, payment and cancel state, plus nested invoice, bank transfer,
 * service and training center objects. Nothing here computes totals. Each amount is read as sent,
 * so a sum such as total_price_with_vat is not checked against the line items. A nested
 * PurchaseProfessional may itself hold a Purchase, so the objects nest as deep as the JSON does.
 */
package com.dorrelix.android.mModels;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Purchase {
    @SerializedName("address")
    private String address;
    @SerializedName("bank_transfer")
    private BankTransfer bankTransfer;
    /**
     * Flags such as canceled, shipped and paid_status are plain ints, so a missing key parses as 0
     * and cannot be told apart from a sent 0.
     */
    @SerializedName("canceled")
    private int canceled;
    @SerializedName("canceled_at")
    private String canceledAt;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The money fields are boxed Double: an absent or null key leaves them null, so they need a
     * null check before unboxing or arithmetic.
     */
    @SerializedName("discount_cost")
    private Double discountCost;
    @SerializedName("id")
    private int id;
    @SerializedName("invoice")
    private Invoice invoice;
    @SerializedName("name")
    private String name;
    @SerializedName("paid_status")
    private int paidStatus;
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * Null when purchase_products is absent, rather than an empty list.
     */
    @SerializedName("purchase_products")
    private ArrayList<PurchaseProduct> purchaseProducts;
    @SerializedName("purchase_professional")
    private PurchaseProfessional purchaseProfessional;
    @SerializedName("purchase_qty")
    private Double purchaseQty;
    @SerializedName("service")
    private Service service;
    @SerializedName("service_vat")
    private Double serviceVat;
    @SerializedName("shipped")
    private int shipped;
    /**
     * Timestamps such as created_at, canceled_at and shipped_at stay raw strings in whatever
     * format the JSON holds; nothing here parses them.
     */
    @SerializedName("shipped_at")
    private String shippedAt;
    @SerializedName("shipping_cost")
    private Double shippingCost;
    @SerializedName("shipping_cost_with_vat")
    private Double shippingCostWithVat;
    @SerializedName("shipping_type")
    private String shippingType;
    /**
     * state and status come from separate int keys; this class gives them no meaning and holds no
     * rule tying one to the other.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("status")
    private int status;
    @SerializedName("tel")
    private String tel;
    @SerializedName("total_price")
    private Double totalPrice;
    @SerializedName("total_price_with_vat")
    private Double totalPriceWithVat;
    @SerializedName("tracking_number")
    private String trackingNumber;
    @SerializedName("training_center")
    private TrainingCenter trainingCenter;

    public String getAddress() {
        return this.address;
    }

    public BankTransfer getBankTransfer() {
        return this.bankTransfer;
    }

    public int getCanceled() {
        return this.canceled;
    }

    public String getCanceledAt() {
        return this.canceledAt;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public Double getDiscountCost() {
        return this.discountCost;
    }

    public int getId() {
        return this.id;
    }

    public Invoice getInvoice() {
        return this.invoice;
    }

    public String getName() {
        return this.name;
    }

    public int getPaidStatus() {
        return this.paidStatus;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public ArrayList<PurchaseProduct> getPurchaseProducts() {
        return this.purchaseProducts;
    }

    public PurchaseProfessional getPurchaseProfessional() {
        return this.purchaseProfessional;
    }

    public Double getPurchaseQty() {
        return this.purchaseQty;
    }

    public Service getService() {
        return this.service;
    }

    public Double getServiceVat() {
        return this.serviceVat;
    }

    public int getShipped() {
        return this.shipped;
    }

    public String getShippedAt() {
        return this.shippedAt;
    }

    public Double getShippingCost() {
        return this.shippingCost;
    }

    public Double getShippingCostWithVat() {
        return this.shippingCostWithVat;
    }

    public String getShippingType() {
        return this.shippingType;
    }

    public int getState() {
        return this.state;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTel() {
        return this.tel;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public Double getTotalPriceWithVat() {
        return this.totalPriceWithVat;
    }

    public String getTrackingNumber() {
        return this.trackingNumber;
    }

    public TrainingCenter getTrainingCenter() {
        return this.trainingCenter;
    }
}
