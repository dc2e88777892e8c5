/*
 * Handles each incoming Firebase Cloud Messaging message: onMessageReceived turns it into a
 * NotificationMessage, stores it in the default Realm, shows a system notification that opens
 * LoginActivity, and broadcasts the message ID. The broadcast comes after the save, so a receiver
 * that looks the ID up in Realm finds the record whenever the save succeeded.
 */
package com.dorsaza.ticketing.iso.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.LoginActivity;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.utils.GsonUtil;

import io.realm.Realm;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.math.NumberUtils;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "MessageId: " + remoteMessage.getMessageId());
        Log.d(TAG, "MessageType: " + remoteMessage.getMessageType());
        Log.d(TAG, "SentTime: " + remoteMessage.getSentTime());

        final NotificationMessage notification = new NotificationMessage(remoteMessage.getMessageId(), remoteMessage.getMessageType());

        // A sent time of zero or less counts as unknown, and the arrival time is used instead.
        if (remoteMessage.getSentTime() > 0) {
            notification.setDate(new Date(remoteMessage.getSentTime()));
        } else {
            notification.setDate(new Date());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // The whole data map is kept as JSON, so later readers get every key, not just the
            // title and body picked out below.
            notification.setData(GsonUtil.toJson(remoteMessage.getData()));
            notification.setTitle(remoteMessage.getData().get("Notification.Title"));
            notification.setBody(remoteMessage.getData().get("Notification.Body"));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            notification.setTitle(remoteMessage.getNotification().getTitle());
            notification.setBody(remoteMessage.getNotification().getBody());
        }

        Log.d(TAG, "NotificationMessage: " + ToStringBuilder.reflectionToString(notification));

        saveNotification(notification);

        sendNotification(notification, remoteMessage.getData());

        broadcastNotification(notification);

        super.onMessageReceived(remoteMessage);
    }

    /**
     * Inserts or replaces the record in one transaction on the default Realm. Any exception is
     * printed and swallowed, so a storage failure still lets the notification be shown and
     * broadcast; the instance is closed in finally on every path.
     */
    private void saveNotification(final NotificationMessage notification) {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.insertOrUpdate(notification);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Receivers must register for this exact action string; they get only the message ID as an
     * extra, not the message content.
     */
    private void broadcastNotification(final NotificationMessage n) {
        Intent intent = new Intent("AGENT_UPDATE_NOTIFICATION");
        intent.putExtra("Notification.MessageID", n.getMessageID());
        sendBroadcast(intent);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification The received NotificationMessage.
     */
    private void sendNotification(final NotificationMessage notification, final Map<String, String> data) {

        if (notification != null) {

            Intent intent = new Intent(this, LoginActivity.class);
            // Data entries go in first, so the fixed keys below win on a clash; for example, a
            // data entry named Notification.Title is overwritten by the notification's title,
            // which may itself come from that entry or from the notification payload.
            intent.putExtras(convertMap(data));
            intent.putExtra("Notification.Title", notification.getTitle());
            intent.putExtra("Notification.Body", notification.getBody());
            intent.putExtra("Notification.Data", notification.getData());

            if (data != null && data.size() > 0) {
                if (!StringUtils.isEmpty(data.get("TicketID"))) {
                    intent.putExtra("Notification.Ticket.ID", data.get("TicketID"));
                }
                if (!StringUtils.isEmpty(data.get("TicketStatus"))) {
                    // A non-numeric status such as "abc" becomes -1 and is left out; "3" becomes 3
                    // and is passed to TicketStatus.parse.
                    int status = NumberUtils.toInt(data.get("TicketStatus"), -1);
                    if (status > -1) {
                        intent.putExtra("Notification.Ticket.Status", TicketStatus.parse(status));
                    }
                }
            }

            // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP delivers
            // to a LoginActivity already at the top instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with UPDATE_CURRENT reuses one PendingIntent for every message and
            // swaps in the newest extras; ONE_SHOT lets it be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                                                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_colored);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_notification_dark)
                                .setLargeIcon(icon)
                                .setContentTitle(notification.getTitle())
                                .setContentText(notification.getBody())
                                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                                .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed ID 1 means each new message replaces the notification already on screen
            // rather than adding another.
            notificationManager.notify(1, notificationBuilder.build());
        }

    }

    /**
     * Copies each map entry into a Bundle as a string extra; a null map yields an empty Bundle, so
     * callers need no null check.
     */
    private Bundle convertMap(Map<String, String> input) {

        Bundle output = new Bundle(input != null ? input.size() : 0);
        if (input != null) {
            for (Map.Entry<String, String> e : input.entrySet()) {
                Log.d(TAG, e.getKey() + " => " + e.getValue());
                output.putString(e.getKey(), e.getValue());
            }
        }
        return output;
    }
}
