package com.application.bmc.cclpharma;

import com.application.bmc.cclpharma.Activities.Splash;

import org.junit.Test;

/**
 * The README's start command: launches the app's launcher, Splash, in its host (Robolectric)
 * against the CRM stand-in, and prints the screen that it reaches. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void launch() {
        System.out.println("CRM stand-in at " + crm.root());
        System.out.println("Screen reached: " + nextScreen(start(Splash.class)));
    }
}
