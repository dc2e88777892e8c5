/*
 * Carries one messaging user record, made of IDs, a token and two timestamps held as text, as
 * plain Serializable fields with a getter and setter each; nothing is validated or persisted, so
 * ID starts at 0 and the rest at null.
 */
package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

public class MessagingUser implements Serializable {
    private int ID;
    private String UserID;
    private String AppID;
    private String DeviceID;
    private String Token;
    /**
     * Created and Updated are kept as raw strings, so no date format is imposed or checked and
     * comparing them is left to the caller.
     */
    private String Created;
    private String Updated;

    public int getID() { return ID; }
    public void setID(int value) { this.ID = value; }

    public String getUserID() { return UserID; }
    public void setUserID(String value) { this.UserID = value; }

    public String getAppID() { return AppID; }
    public void setAppID(String value) { this.AppID = value; }

    public String getDeviceID() { return DeviceID; }
    public void setDeviceID(String value) { this.DeviceID = value; }

    public String getToken() { return Token; }
    public void setToken(String value) { this.Token = value; }

    public String getCreated() { return Created; }
    public void setCreated(String value) { this.Created = value; }

    public String getUpdated() { return Updated; }
    public void setUpdated(String value) { this.Updated = value; }
}
