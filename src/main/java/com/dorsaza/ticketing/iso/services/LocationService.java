/*
 * Started service whose onStartCommand runs a timer that logs the current time every three seconds
 * until the service is destroyed; the shown code does no location work, and binding is refused.
 */
package com.dorsaza.ticketing.iso.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LocationService extends Service {

    private final String TAG = "LocationService";

    private Timer timer;

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Throwing here means clients cannot bind, so the service runs only when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Date now = new Date();
                Log.d(TAG, "Timer : " + new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(now));
            }
        };
        // A restart replaces the running timer, and destroy cancels it, so one timer thread runs at most.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        // Zero delay logs once right away, then every 3,000 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 3000);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and starts a fresh timer.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
