/*
 * Describes one visit to a merchant, exposed through getters only. Nothing in the class assigns
 * its private fields, so they are filled from outside by reflection, for example by Gson or Java
 * deserialization. The visit time is kept as a String and never parsed here, so any ordering or
 * date formatting happens elsewhere.
 */
package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

public class VisitedHistoryItem implements Serializable {

    private String MerchantNumber;
    private String MerchantName;
    private String UserId;
    private String UserName;
    private String Address;
    private String VisitDateTime;
    private String Email;
    private String SicCode;


    public String getSicCode() {
        return SicCode;
    }

    public String getVisitDateTime() {
        return VisitDateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public String getEmail() {
        return Email;
    }

    public String getMerchantNumber() {
        return MerchantNumber;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getAddress() {
        return Address;
    }
}
