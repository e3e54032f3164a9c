package com.dorrelix.android.mModels;

import tl.c_2;

public class PurchaseProfessional {
    @c_2("id")
    private int id;
    @c_2("professional_income")
    private Double professionalIncome;
    /**
     * Holds a Purchase, whose purchaseProfessional field holds this type again.
     */
    @c_2("purchase")
    private Purchase purchase;

    public int getId() {
        return this.id;
    }

    public Double getProfessionalIncome() {
        return this.professionalIncome;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }
}
