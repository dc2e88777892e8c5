/*
 * Pairs a card type with an amount. Gson fills the fields by reflection, since the class declares
 * no getters or setters.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundDetail implements Serializable {

    @SerializedName("CardType")
    private String cardType;

    @SerializedName("Amount")
    private float amount;

}
