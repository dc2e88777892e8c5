/*
 * Models a server reply envelope decoded by Gson, holding a success flag, code, messages and error
 * details. It also carries paging markers (HasMore, LastTicketID, LastIndex) and two raw payloads.
 * The payloads in obj and list stay unparsed JsonElement values, so their shape is not fixed by
 * this class and they must be decoded separately.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.JsonElement;

public class TicketResponse {

    private boolean IsSuccess;

    private String Code;

    private String Message;

    private String ErrorMessage;

    private String ErrorStackTrace;

    private boolean HasMore;

    private int LastTicketID;

    private JsonElement obj;

    private JsonElement list;

    private int LastIndex;




    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getErrorStackTrace() {
        return ErrorStackTrace;
    }

    public void setErrorStackTrace(String errorStackTrace) {
        ErrorStackTrace = errorStackTrace;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean hasMore) {
        HasMore = hasMore;
    }

    public int getLastTicketID() {
        return LastTicketID;
    }

    public void setLastTicketID(int lastTicketID) {
        LastTicketID = lastTicketID;
    }

    public JsonElement getObj() {
        return obj;
    }

    public void setObj(JsonElement obj) {
        this.obj = obj;
    }

    public JsonElement getList() {
        return list;
    }

    public void setList(JsonElement list) {
        this.list = list;
    }

    public void setLastIndex(int lastIndex) {
        LastIndex = lastIndex;
    }

    public int getLastIndex() {
        return LastIndex;
    }
}
