package com.syvitor.smartclass.activity;

import com.syvitor.smartclass.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensSchoolChoiceWhenNobodyIsSignedIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(ChoiceSchoolActivity.class);
    }
}
