package com.dorrelix.android.mModels;

import java.util.ArrayList;

import tl.c_2;

/**
 * Purchase holds a PurchaseProfessional, and that type holds a Purchase again, so the two can nest
 * in both directions.
 */
public class Purchase {
    @c_2("address")
    private String address;
    @c_2("bank_transfer")
    private BankTransfer bankTransfer;
    /**
     * canceled, shipped, paidStatus, state and status are ints rather than booleans, so an unset
     * value reads as 0.
     */
    @c_2("canceled")
    private int canceled;
    @c_2("canceled_at")
    private String canceledAt;
    @c_2("created_at")
    private String createdAt;
    /**
     * Money fields are boxed Doubles; any may be null, and unboxing a null throws
     * NullPointerException. Binary doubles can also make summed prices differ slightly from exact
     * decimal totals.
     */
    @c_2("discount_cost")
    private Double discountCost;
    @c_2("id")
    private int id;
    @c_2("invoice")
    private Invoice invoice;
    @c_2("name")
    private String name;
    @c_2("paid_status")
    private int paidStatus;
    @c_2("payment_method")
    private String paymentMethod;
    @c_2("purchase_products")
    private ArrayList<PurchaseProduct> purchaseProducts;
    @c_2("purchase_professional")
    private PurchaseProfessional purchaseProfessional;
    /**
     * purchaseQty is a Double, so a quantity can hold a fraction.
     */
    @c_2("purchase_qty")
    private Double purchaseQty;
    @c_2("service")
    private Service service;
    @c_2("service_vat")
    private Double serviceVat;
    @c_2("shipped")
    private int shipped;
    @c_2("shipped_at")
    private String shippedAt;
    @c_2("shipping_cost")
    private Double shippingCost;
    /**
     * The with-VAT amounts are stored beside the plain ones, and nothing here derives one from the
     * other, so the two can disagree.
     */
    @c_2("shipping_cost_with_vat")
    private Double shippingCostWithVat;
    @c_2("shipping_type")
    private String shippingType;
    @c_2("state")
    private int state;
    @c_2("status")
    private int status;
    @c_2("tel")
    private String tel;
    @c_2("total_price")
    private Double totalPrice;
    @c_2("total_price_with_vat")
    private Double totalPriceWithVat;
    @c_2("tracking_number")
    private String trackingNumber;
    @c_2("training_center")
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

    /**
     * Returns the stored list itself, so changes by the caller show up in this purchase; null when
     * absent.
     */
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
