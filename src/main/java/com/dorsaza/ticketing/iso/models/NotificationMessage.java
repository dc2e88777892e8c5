/*
 * Holds one notification as a Realm-stored object keyed by messageID, with its title, body, date,
 * read flag, linked ticket id and ticket status. The extra payload is kept as a single string in
 * data, and getDataMap parses it into a string map through GsonUtil each time it is called. An
 * empty or null payload gives null instead of a map.
 */
package com.dorsaza.ticketing.iso.models;

import com.dorsaza.ticketing.iso.utils.GsonUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class NotificationMessage extends RealmObject{
    /**
     * Realm treats this as the primary key, so each stored message needs its own messageID, and
     * two objects with the same id stand for one record.
     */
    @PrimaryKey
    private String messageID;
    private String messageType;
    private String title;
    private String body;
    private Date date;
    /**
     * Raw text parsed by getDataMap; nothing caches the result, so every call parses it again.
     */
    private String data;
    private boolean isRead;
    private int ticketStatus;
    private String ticketID;

    /**
     * Realm needs a public no-argument constructor to create managed instances of a model class.
     */
    public NotificationMessage() {
    }

    public NotificationMessage(String messageID) {
        this.messageID = messageID;

    }

    public NotificationMessage(String messageID,String messageType) {
        this.messageID = messageID;
        this.messageType = messageType;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public HashMap<String,String> getDataMap(){

        // StringUtils.isEmpty is true for both null and "", so callers get null in either case and
        // must check for it; a blank string such as " " is not empty and goes on to GsonUtil.
        if(StringUtils.isEmpty(data))
            return null;

        return GsonUtil.convertToMap(data);
    }
}
