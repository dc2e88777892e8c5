/*
 * Holds one ticket decoded from JSON by Gson, with each field bound to a server key through
 * @SerializedName, and derives display values from it. The numeric status goes through
 * getTicketStatus. Both getUserAction and getColor switch on that result, one to pick an action
 * sentence and the other a card color resource, and getPriorityName maps the numeric priority the
 * same way. Identity rests on the ticket number alone, so equals and hashCode agree when items are
 * kept in sets or used as map keys. Memos and attachments stay null until the JSON carries them or
 * an add method creates the list on first use.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;
import com.dorsaza.ticketing.iso.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializable lets a whole ticket travel by Java serialization. That also requires every Memo and
 * Attachment held in its lists to be serializable; the Date and String fields already are.
 */
public class TicketItem implements Serializable {

    /**
     * Gson assigns only the keys it finds, so an int field missing from the JSON keeps Java's
     * default of 0 and an object field stays null.
     */
    @SerializedName("rownum")
    private int rowNumber;

    /**
     * The JSON key is TIDX; the field name differs from it, and only the annotation decides which
     * value fills this field.
     */
    @SerializedName("TIDX")
    private int ticketIndex;

    @SerializedName("TicketNumber")
    private String ticketNumber;

    /**
     * The raw status code. getTicketStatus converts it on each call, and getUserAction and
     * getColor depend on that conversion.
     */
    @SerializedName("Status")
    private int status;

    /**
     * A separate label sent by the server, not derived from status, so setting one never updates
     * the other.
     */
    @SerializedName("StatusName")
    private String StatusName;

    @SerializedName("Completion")
    private int Completion;

    @SerializedName("IssuerType")
    private int issuerType;

    /**
     * Read by getPriorityName, which names only the values 1, 2 and 3.
     */
    @SerializedName("Priority")
    private int priority;

    @SerializedName("IssueCategory")
    private int issueCategory;

    @SerializedName("IssueType")
    private int issueType;

    @SerializedName("IssueTypeName")
    private String issueTypeName;

    @SerializedName("DeptName")
    private String deptName;

    @SerializedName("DeptCode")
    private int deptCode;

    @SerializedName("OpenUser")
    private String openUser;

    @SerializedName("OpenUserName")
    private String openUserName;

    /**
     * Gson turns this key into a Date using whatever date handling the Gson instance was built
     * with.
     */
    @SerializedName("OpenDate")
    private Date openDate;

    @SerializedName("AssignUser")
    private String assignUser;

    @SerializedName("AssignUserName")
    private String assignUserName;

    @SerializedName("AssignDate")
    private Date assignDate;

    /**
     * getUserAction reports this user for both the in-progress and the completed state.
     */
    @SerializedName("PickUpUser")
    private String pickUpUser;

    @SerializedName("PickUpUserName")
    private String pickUpUserName;

    @SerializedName("PickUpDate")
    private Date pickUpDate;


    //Completed Info
    @SerializedName("CompletedDate")
    private Date completedDate;

    @SerializedName("IssuerRefNo")
    private String issuerRefNumber;

    @SerializedName("Duration")
    private int duration;

    @SerializedName("Evaluation")
    private int evaluation;

    @SerializedName("EvaluationComment")
    private String evaluationComment;


    //Requestor Info
    @SerializedName("RequestMemo")
    private String requestMemo;

    @SerializedName("RequestorType")
    private int requestorType;

    @SerializedName("RequestorREFNo")
    private String requestorREFNumber;

    /**
     * REFNO and RequestorREFNo are two distinct keys and fill separate fields.
     */
    @SerializedName("REFNO")
    private String REFNumber;

    @SerializedName("DBAName")
    private String DBAName;

    @SerializedName("Email")
    private String email;

    @SerializedName("WPhone")
    private String WPhone;

    @SerializedName("CPhone")
    private String CPhone;


    //Search Info
    @SerializedName("SearchType")
    private String searchType;

    @SerializedName("SearchValue")
    private String searchValue;


    //Merchant Info
    @SerializedName("ParentTIDX")
    private int parentTicketIndex;

    @SerializedName("MIDX")
    private int merchantIndex;

    @SerializedName("cust")
    private String cust;

    /**
     * Bound to the OptionalReference key rather than to a merchant-named key. Renaming the field
     * leaves decoding unchanged, but editing this annotation changes which JSON value fills it.
     */
    @SerializedName("OptionalReference")
    private String merchantNumber;

    @SerializedName("MerchantName")
    private String merchantName;

    @SerializedName("City")
    private String merchantCity;

    @SerializedName("State")
    private String merchantState;

    @SerializedName("Zip")
    private String merchantZipCode;

    /**
     * Uses the lowercase key memo. The field is null when the JSON omits it, which is why
     * addRequestMemo creates the list lazily.
     */
    @SerializedName("memo")
    private List<Memo> memos;

    /**
     * Uses the key att and, like memos, is null until the JSON or addAttachments supplies a list.
     */
    @SerializedName("att")
    private List<Attachment> attachments;

    @SerializedName("ContactName")
    private String contactName;




    //Getters & Setters

    public String getOpenUserName() {
        return openUserName;
    }

    public String getAssignUserName() {
        return assignUserName;
    }

    public String getPickUpUserName() {
        return pickUpUserName;
    }

    public void setOpenUserName(String openUserName) {
        this.openUserName = openUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }

    public void setPickUpUserName(String pickUpUserName) {
        this.pickUpUserName = pickUpUserName;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getIssuerType() {
        return issuerType;
    }

    public void setIssuerType(int issuerType) {
        this.issuerType = issuerType;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getTicketIndex() {
        return ticketIndex;
    }

    public void setTicketIndex(int ticketIndex) {
        this.ticketIndex = ticketIndex;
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

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getCompletion() {
        return Completion;
    }

    public void setCompletion(int completion) {
        Completion = completion;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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

    public String getIssueTypeName() {
        return issueTypeName;
    }

    public void setIssueTypeName(String issueTypeName) {
        this.issueTypeName = issueTypeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(int deptCode) {
        this.deptCode = deptCode;
    }

    public String getOpenUser() {
        return openUser;
    }

    public void setOpenUser(String openUser) {
        this.openUser = openUser;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public String getAssignUser() {
        return assignUser;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    public Date getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(Date assignDate) {
        this.assignDate = assignDate;
    }

    public String getPickUpUser() {
        return pickUpUser;
    }

    public void setPickUpUser(String pickUpUser) {
        this.pickUpUser = pickUpUser;
    }

    public Date getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(Date pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }

    public String getIssuerRefNumber() {
        return issuerRefNumber;
    }

    public void setIssuerRefNumber(String issuerRefNumber) {
        this.issuerRefNumber = issuerRefNumber;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluationComment() {
        return evaluationComment;
    }

    public void setEvaluationComment(String evaluationComment) {
        this.evaluationComment = evaluationComment;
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

    public String getRequestorREFNumber() {
        return requestorREFNumber;
    }

    public void setRequestorREFNumber(String requestorREFNumber) {
        this.requestorREFNumber = requestorREFNumber;
    }

    public String getREFNumber() {
        return REFNumber;
    }

    public void setREFNumber(String REFNumber) {
        this.REFNumber = REFNumber;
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

    public int getParentTicketIndex() {
        return parentTicketIndex;
    }

    public void setParentTicketIndex(int parentTicketIndex) {
        this.parentTicketIndex = parentTicketIndex;
    }

    public int getMerchantIndex() {
        return merchantIndex;
    }

    public void setMerchantIndex(int merchantIndex) {
        this.merchantIndex = merchantIndex;
    }

    public String getCust() {
        return cust;
    }

    public void setCust(String cust) {
        this.cust = cust;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getMerchantState() {
        return merchantState;
    }

    public void setMerchantState(String merchantState) {
        this.merchantState = merchantState;
    }

    public String getMerchantZipCode() {
        return merchantZipCode;
    }

    public void setMerchantZipCode(String merchantZipCode) {
        this.merchantZipCode = merchantZipCode;
    }

    /**
     * Returns the stored list itself, so changes made through it change this ticket. It can be
     * null before any memo arrives.
     */
    public List<Memo> getMemos() {
        return memos;
    }

    /**
     * Replaces the list reference outright, and a later addRequestMemo appends to the list passed
     * in here.
     */
    public void setMemos(List<Memo> memos) {
        this.memos = memos;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Hands the int-to-enum mapping to TicketStatus.parse on every call, so a change made through
     * setStatus shows up at once in getUserAction and getColor.
     */
    public TicketStatus getTicketStatus() {
        return TicketStatus.parse(getStatus());
    }


    /**
     * Equality uses only the ticket number. Two items with ticketNumber T-100 are equal even when
     * their status or dates differ, and two items that both lack a number are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof stops a subclass instance from equalling
        // a plain TicketItem, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        TicketItem item = (TicketItem) o;

        if (ticketNumber != null ? !ticketNumber.equals(item.ticketNumber) : item.ticketNumber != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, using 0 for a null number, so equal
        // items always produce the same hash.
        return ticketNumber != null ? ticketNumber.hashCode() : 0;
    }



    /**
     * Builds a one-line summary of who last acted. It starts as "Opened by" plus the open user,
     * and that text is replaced only for Assigned, InProgress and Completed; any other status
     * keeps the opening sentence.
     */
    public String getUserAction() {
        String userAction = String.format("Opened by %s", getOpenUser());
        TicketStatus ticketStatus = getTicketStatus();
        switch (ticketStatus) {
            case Assigned:
                // For example, with assignUser u1 the result is "u1 assigned". String.format
                // writes a null user as the text null.
                userAction = String.format("%s assigned", getAssignUser());
                break;
            case InProgress:
                userAction = String.format("%s picked up", getPickUpUser());
                break;
            case Completed:
                // Completed also names the pick-up user, since this class keeps no separate field
                // for a completing user.
                userAction = String.format("Completed by %s", getPickUpUser());
                break;
            default:
                break;
        }

        return userAction;
    }

    /**
     * Returns an Android color resource id, not a color value, so it has to be resolved through
     * resources before use. Any status outside the three handled cases falls back to card_open.
     */
    public int getColor() {
        int colorId = R.color.card_open;
        TicketStatus ticketStatus = getTicketStatus();
        switch (ticketStatus) {
            case Assigned:
                colorId = R.color.card_assigned;
                break;
            case InProgress:
                colorId = R.color.card_progress;
                break;
            case Completed:
                colorId = R.color.card_completed;
                break;
            default:
                break;
        }

        return colorId;
    }

    /**
     * Maps priority 1, 2 and 3 to Low, Medium and High. Anything else, including the 0 left by an
     * absent Priority key, yields N/A.
     */
    public String getPriorityName() {
        String name = "N/A";
        switch (getPriority()) {
            case 1:
                name = "Low";
                break;
            case 2:
                name = "Medium";
                break;
            case 3:
                name = "High";
                break;
            default:
                break;
        }

        return name;
    }

    /**
     * Creates the list on first use so a ticket decoded without memos can still take one. Nothing
     * checks for duplicates, so adding the same memo twice appends it twice.
     */
    public void addRequestMemo(Memo memo) {
        if (memos == null) memos = new ArrayList<Memo>();
        memos.add(memo);
    }

    /**
     * Uses the same lazy creation as addRequestMemo, and despite the plural name it adds one
     * attachment per call.
     */
    public void addAttachments(Attachment attachment) {
        if (attachments == null) attachments = new ArrayList<Attachment>();
        attachments.add(attachment);
    }

}
