package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * Pairs a purchase with its QR payment; either reference may be null.
 */
public class QrPaymentNotification {
    @c_2("purchase")
    private Purchase purchase;
    @c_2("qr_payment")
    private QrPayment qrPayment;

    public Purchase getPurchase() {
        return this.purchase;
    }

    public QrPayment getQrPayment() {
        return this.qrPayment;
    }
}
