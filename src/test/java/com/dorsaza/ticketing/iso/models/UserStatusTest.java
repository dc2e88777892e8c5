package com.dorsaza.ticketing.iso.models;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The sign-in state is stored as text and read back on every getUserPrefs/saveUserPrefs round. */
public class UserStatusTest {

    @Test
    public void toEnumReadsBackWhatToStringStoredAndAMissingValueAsSignedOut() {
        for (User.Status status : User.Status.values()) {
            assertEquals(status, User.Status.toEnum(status.toString()));
        }
        assertEquals(User.Status.LOGGED_OUT, User.Status.toEnum(""));
        assertEquals(User.Status.LOGGED_OUT, User.Status.toEnum(null));
    }
}
