// Stand-in for Firebase Cloud Messaging (not served here): one push message. It is built with
// RemoteMessage.Builder; setSentTime and setNotification are this stand-in's own, for the part that
// plays the push service (the real service fills those in itself).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String messageId;
    private final long sentTime;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Builder b) {
        messageId = b.messageId;
        sentTime = b.sentTime;
        data = Collections.unmodifiableMap(new HashMap<>(b.data));
        notification = b.notification;
    }

    /** Null: the push service played here names no sender. */
    public String getFrom() {
        return null;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Null: the messages played here have no type. */
    public String getMessageType() {
        return null;
    }

    /** Milliseconds since the epoch; 0 when not known. */
    public long getSentTime() {
        return sentTime;
    }

    /** The data payload; empty, never null, when there is none. */
    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message has no notification payload. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {

        private String messageId;
        private long sentTime;
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        public Builder(String to) {
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setSentTime(long sentTime) {
            this.sentTime = sentTime;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
