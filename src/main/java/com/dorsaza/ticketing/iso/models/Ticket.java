/*
 * Carries one support ticket between the app and a JSON service. Gson maps each field to the key
 * in its SerializedName. It holds the ticket number, login credentials, int codes for status,
 * priority and issue classification, merchant contact details, a free-text memo, an attached file
 * name and a share type. The getters and setters only read and write fields and perform no
 * validation. The class is Serializable, so every field, credentials included, goes into both Java
 * serialization and Gson output.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ticket implements Serializable {

    @SerializedName("TicketNumber")
    private String ticketNumber;
    /**
     * UserId and Password sit in the same object as the ticket data, so any JSON written from a
     * Ticket includes them with the rest.
     */
    @SerializedName("UserId")
    private String userID;
    @SerializedName("Password")
    private String password;
    /**
     * Status, completion, priority, the issue fields, requestor type and share type are plain int
     * codes with no mapping in this class. Gson leaves a missing key at 0, so 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Completion")
    private int completion;
    @SerializedName("Priority")
    private int priority;
    @SerializedName("IssueDept")
    private int issueDept;
    @SerializedName("IssueClass")
    private int issueClass;
    @SerializedName("IssueCategory")
    private int issueCategory;
    @SerializedName("IssueType")
    private int issueType;
    @SerializedName("RequestorType")
    private int requestorType;
    /**
     * The Java name is rerNumber but the JSON key is REFNO. getRerNumber and setRerNumber read and
     * write that REFNO value.
     */
    @SerializedName("REFNO")
    private String rerNumber;
    @SerializedName("DBAName")
    private String DBAName;
    /**
     * Both phone numbers are free text, with no format or length checks here.
     */
    @SerializedName("WPhone")
    private String WPhone;
    @SerializedName("CPhone")
    private String CPhone;
    @SerializedName("ContactName")
    private String contactName;
    @SerializedName("Email")
    private String email;
    @SerializedName("RequestMemo")
    private String requestMemo;
    @SerializedName("Duration")
    private int duration;
    /**
     * Only the name of a file is carried here; its contents are not held in this object.
     */
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("ShareType")
    private int shareType;
    /**
     * Stays null when the payload has no OptionalReference key, so readers must allow for null.
     */
    @SerializedName("OptionalReference")
    private String optionalReference;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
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

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getIssueClass() {
        return issueClass;
    }

    public void setIssueClass(int issueClass) {
        this.issueClass = issueClass;
    }

    public int getIssueCategory() {
        return issueCategory;
    }

    public void setIssueCategory(int issueCategory) {
        this.issueCategory = issueCategory;
    }

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRequestMemo() {
        return requestMemo;
    }

    public void setRequestMemo(String requestMemo) {
        this.requestMemo = requestMemo;
    }

    public int getRequestorType() {
        return requestorType;
    }

    public void setRequestorType(int requestorType) {
        this.requestorType = requestorType;
    }

    public String getRerNumber() {
        return rerNumber;
    }

    public void setRerNumber(String rerNumber) {
        this.rerNumber = rerNumber;
    }

    public String getDBAName() {
        return DBAName;
    }

    public void setDBAName(String DBAName) {
        this.DBAName = DBAName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWPhone() {
        return WPhone;
    }

    public void setWPhone(String WPhone) {
        this.WPhone = WPhone;
    }

    public String getCPhone() {
        return CPhone;
    }

    public void setCPhone(String CPhone) {
        this.CPhone = CPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIssueDept() {
        return issueDept;
    }

    public void setIssueDept(int issueDept) {
        this.issueDept = issueDept;
    }

    public String getOptionalReference() {
        return optionalReference;
    }

    public void setOptionalReference(String optionalReference) {
        this.optionalReference = optionalReference;
    }
}
