package com.syvitor.smartclass.activity;

import com.syvitor.smartclass.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensMainWindowForTheSignedInUser() {
        // The first start after installing always passes through the school choice.
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(ChoiceSchoolActivity.class);
        signIn();
        // Now that a user is signed in, the splash goes straight to the main window.
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(MainActivity.class);
    }
}
