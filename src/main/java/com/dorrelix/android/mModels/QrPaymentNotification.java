/*
 * Pairs a Purchase with a QrPayment, both filled by Gson from the purchase and qr_payment keys;
 * either is null if its key is absent.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class QrPaymentNotification {
    @SerializedName("purchase")
    private Purchase purchase;
    @SerializedName("qr_payment")
    private QrPayment qrPayment;

    public Purchase getPurchase() {
        return this.purchase;
    }

    public QrPayment getQrPayment() {
        return this.qrPayment;
    }
}
