/*
 * Holds one card-type and amount entry, bound by Gson to the CardType and Amount keys.
 * PieChartData keeps lists of these for both its sale and refund breakdowns.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaleRefundDetail implements Serializable {
    @SerializedName("CardType")
    private String cardType;

    /**
     * Stored as float, so large amounts round to the nearest representable value.
     */
    @SerializedName("Amount")
    private float amount;


    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCardType() {
        return cardType;
    }

    public float getAmount() {
        return amount;
    }
}
