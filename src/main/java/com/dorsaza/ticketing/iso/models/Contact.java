/*
 * Holds a merchant contact as Gson maps it from JSON, and identifies it by reference number alone.
 * update fills only the empty name, email and phone fields here from another contact, while
 * overwrite copies those same seven fields unconditionally. Neither touches the indexes, reference
 * number, SSN or registration date. isCenter tests the reference number for a repeated
 * three-character prefix.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class Contact implements Serializable {
    @SerializedName("MIDX")
    private int merchantIndex;

    @SerializedName("UIDX")
    private int userIndex;

    /**
     * The only field used by equals, hashCode and isCenter.
     */
    @SerializedName("REFNO")
    private String RefNumber;

    @SerializedName("DBAName")
    private String DBAName;

    @SerializedName("ContactName")
    private String contactName;

    @SerializedName("Email")
    private String email;

    @SerializedName("WPhone")
    private String workPhone;

    @SerializedName("CPhone")
    private String cellPhone;

    @SerializedName("SSN")
    private String SSN;

    @SerializedName("RegDate")
    private Date regDate;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    public int getMerchantIndex() {
        return merchantIndex;
    }

    public void setMerchantIndex(int merchantIndex) {
        this.merchantIndex = merchantIndex;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public String getRefNumber() {
        return RefNumber;
    }

    public void setRefNumber(String refNumber) {
        RefNumber = refNumber;
    }

    public String getDBAName() {
        return DBAName;
    }

    public void setDBAName(String DBAName) {
        this.DBAName = DBAName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Only RefNumber is compared: two contacts with the same number but different names are equal,
     * and two with null numbers are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        return RefNumber != null ? RefNumber.equals(contact.RefNumber) : contact.RefNumber == null;

    }

    /**
     * Hashes RefNumber alone, with 0 for null, so contacts that are equal always share a hash.
     */
    @Override
    public int hashCode() {
        return RefNumber != null ? RefNumber.hashCode() : 0;
    }

    /**
     * Null and empty strings both count as empty. If this email is "" and the other's is "a@b",
     * the result has "a@b"; a non-empty email here is kept. Returns this, also when contact is
     * null, so calls can be chained.
     */
    public Contact update(Contact contact) {
        if (contact == null) {
            return this;
        }

        if (StringUtils.isEmpty(DBAName)) {
            DBAName = contact.DBAName;
        }

        if (StringUtils.isEmpty(contactName)) {
            contactName = contact.contactName;
        }

        if (StringUtils.isEmpty(firstName)) {
            firstName = contact.firstName;
        }

        if (StringUtils.isEmpty(lastName)) {
            lastName = contact.lastName;
        }

        if (StringUtils.isEmpty(email)) {
            email = contact.email;
        }

        if (StringUtils.isEmpty(workPhone)) {
            workPhone = contact.workPhone;
        }

        if (StringUtils.isEmpty(cellPhone)) {
            cellPhone = contact.cellPhone;
        }

        return this;
    }

    /**
     * Null values in the source are copied too, so they clear the matching fields here; a null
     * contact changes nothing.
     */
    public void overwrite(Contact contact) {
        if (contact == null) {
            return;
        }

        DBAName = contact.DBAName;

        contactName = contact.contactName;

        firstName = contact.firstName;

        lastName = contact.lastName;

        email = contact.email;

        workPhone = contact.workPhone;

        cellPhone = contact.cellPhone;
    }

    /**
     * True when the first three characters repeat as the rest of the reference number: "123123"
     * gives true, while "123456" and "1231234" give false. A null number or one shorter than three
     * characters gives false.
     */
    public boolean isCenter() {
        if (StringUtils.length(getRefNumber()) < 3) {
            return false;
        }

        // With exactly three characters the tail is empty, so "123" gives false; "12312" compares
        // "123" with "12" and also gives false.
        return getRefNumber().substring(0, 3).equals(getRefNumber().substring(3));
    }
}
