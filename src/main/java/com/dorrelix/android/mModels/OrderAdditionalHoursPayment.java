package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * paidStatus reads 0 and paymentMethod reads null until set.
 */
public class OrderAdditionalHoursPayment {
    @c_2("paid_status")
    private int paidStatus;
    @c_2("payment_method")
    private String paymentMethod;

    public int getPaidStatus() {
        return paidStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
