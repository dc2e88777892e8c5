/*
 * Carries one memo record as plain Serializable fields, each with a getter and setter; nothing is
 * validated or persisted here, so RIDX and TIDX start at 0 and the other fields at null.
 */
package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

public class Memo implements Serializable {
    private int RIDX;
    private int TIDX;
    private String MEMO;
    private java.util.Date RegDate;
    private String RegUser;
    private String MemoType;

    public int getRIDX() { return RIDX; }
    public void setRIDX(int value) { this.RIDX = value; }

    public int getTIDX() { return TIDX; }
    public void setTIDX(int value) { this.TIDX = value; }

    public String getMEMO() { return MEMO; }
    public void setMEMO(String value) { this.MEMO = value; }

    public java.util.Date getRegDate() { return RegDate; }
    /**
     * The Date is stored and returned as the same mutable instance, so a caller that changes it
     * later also changes this memo.
     */
    public void setRegDate(java.util.Date value) { this.RegDate = value; }

    public String getRegUser() { return RegUser; }
    public void setRegUser(String value) { this.RegUser = value; }

    public String getMemoType() { return MemoType; }
    public void setMemoType(String value) { this.MemoType = value; }
}
