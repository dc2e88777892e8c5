package com.dorsaza.ticketing.iso;

import com.dorsaza.ticketing.iso.activities.LoginActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertTrue;

public class LaunchJobTest extends AppTest {

    @Test
    public void launchDownloadsConfigAndBannersThenOpensLogin() {
        LoginActivity login = launchToLogin();
        File files = login.getFilesDir();
        assertTrue(new File(files, "config.js").isFile());
        assertTrue(files.list().length > 1);
    }
}
