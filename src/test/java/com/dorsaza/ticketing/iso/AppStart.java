package com.dorsaza.ticketing.iso;

import android.app.Activity;

import com.dorsaza.ticketing.iso.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does, against a backend already running (README: the start command): the
 * launcher activity, the user's grant of the permissions it asks for, the main looper run until the next
 * screen opens, which is printed. Not part of the test suite (run it by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = AppTest.next(AppTest.launch(), LoginActivity.class);
        System.out.println("Screen: " + screen.getClass().getName() + " - " + screen.getTitle());
    }
}
