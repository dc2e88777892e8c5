/*
 * Declares realmGet$ and realmSet$ accessors for each stored field of a notification message, as
 * used by Realm's proxies for persisted field access.
 */
package io.realm;

import java.util.Date;

public interface NotificationMessageRealmProxyInterface {
    /**
     * Only date, isRead and ticketStatus are non-String: a java.util.Date, a boolean and an int.
     */
    public Date realmGet$date();
    public String realmGet$title();
    public String realmGet$body();
    public String realmGet$messageType();
    public String realmGet$ticketID();
    public String realmGet$messageID();
    public String realmGet$data();
    public boolean realmGet$isRead();
    public int realmGet$ticketStatus();
    public void realmSet$date(Date value);
    public void realmSet$title(String value);
    public void realmSet$body(String value);
    public void realmSet$messageType(String value);
    public void realmSet$ticketID(String value);
    public void realmSet$messageID(String value);
    public void realmSet$data(String value);
    public void realmSet$isRead(boolean value);
    public void realmSet$ticketStatus(int value);
}
