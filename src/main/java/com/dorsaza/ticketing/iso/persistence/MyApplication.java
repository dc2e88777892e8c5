package com.dorsaza.ticketing.iso.persistence;

import android.app.Application;

import com.dorsaza.ticketing.iso.models.TicketStatus;

import io.realm.Realm;

/**
 * The application class. Realm is initialised once here, before any activity asks for an instance.
 */
public class MyApplication extends Application {

    /**
     * The ticket tab a push message asked for. It is set when a screen is opened from the
     * notification, survives the sign-in, and MainActivity opens that tab and clears it.
     */
    public TicketStatus ticketStatus;

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);
    }
}
