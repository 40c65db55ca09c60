/*
 * Tests the sign-in form. A successful sign-in fills the next visit of the form with the account
 * and password. A wrong password keeps the user on the form, starts no activity and remembers no
 * account.
 */
package com.syvitor.smartclass.activity;

import android.widget.EditText;

import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * Reads the current text of an EditText on the form.
     */
    private static String text(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }

    @Test
    public void signInRemembersTheAccount() {
        signIn();
        // The next visit of the sign-in screen is filled with what signed in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("teacher01", text(again, R.id.et_account));
        assertEquals("123456", text(again, R.id.et_password));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // Saves school s1 as the chosen school, so LoginActivity can be opened directly without
        // the school choice.
        SPHelper.putString(ChoiceSchoolActivity.KEY_CHOICE_SCHOOL, FastJsonHelper.toJson(server().getStore().school("s1")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.btn_login);
        // The server answers asynchronously, so the test waits for its toast.
        idleUntil(() -> latestToast() != null);
        assertEquals("账号或密码错误", latestToast());
        assertFalse(login.isFinishing());
        // No activity is started after a failed sign-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The account is remembered under a key ending in the school id (s1 here), and it stays
        // empty after a failure.
        assertEquals("", SPHelper.getString("smartclass.key.loginaccount.s1", ""));
    }
}
