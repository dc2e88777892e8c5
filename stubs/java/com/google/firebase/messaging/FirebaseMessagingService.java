// Stand-in for Firebase Cloud Messaging (not served here): the service that receives push messages.
// Whatever plays the push service here hands a message to a created service by calling
// onMessageReceived (from any thread, as the real service does from a worker thread).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
