package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in account. Gson reads the login profile into it by the keys below, which are the
 * field names RegisterAccount and UpdateAccount send (the user name goes as IssuerName, the phones
 * as C_Phone and W_Phone). DeviceID and Token are this device's push registration, and userStatus
 * is kept only on the device; a new User starts LOGGED_OUT.
 */
public class User implements Serializable {
    @SerializedName("UserId")
    private String userID;

    @SerializedName("Password")
    private String password;

    @SerializedName("SecurityQ")
    private String securityQ;

    @SerializedName("SecurityA")
    private String securityA;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("IssuerName")
    private String userName;

    @SerializedName("C_Phone")
    private String cellPhone;

    @SerializedName("W_Phone")
    private String workPhone;

    @SerializedName("SSN")
    private String SSN;

    @SerializedName("IssuerType")
    private int issuerType;

    @SerializedName("REFNO")
    private String refNumber;

    @SerializedName("DeviceID")
    private String deviceID;

    @SerializedName("Token")
    private String token;

    private Status userStatus = Status.LOGGED_OUT;

    /**
     * Stored in the preferences through toString(), and read back with toEnum.
     */
    public enum Status {
        LOGGED_IN,
        LOGGED_OUT;

        /**
         * The constant whose toString() equals the text. Anything else, null and "" included,
         * gives LOGGED_OUT, so a missing preference reads as signed out.
         */
        public static Status toEnum(String text) {
            for (Status status : values()) {
                if (status.toString().equals(text)) {
                    return status;
                }
            }

            return LOGGED_OUT;
        }
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityQ() {
        return securityQ;
    }

    public void setSecurityQ(String securityQ) {
        this.securityQ = securityQ;
    }

    public String getSecurityA() {
        return securityA;
    }

    public void setSecurityA(String securityA) {
        this.securityA = securityA;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    public int getIssuerType() {
        return issuerType;
    }

    public void setIssuerType(int issuerType) {
        this.issuerType = issuerType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Status getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Status userStatus) {
        this.userStatus = userStatus;
    }
}
