/*
 * Checks that a school found by a partial-name search and then tapped is the one shown on the
 * sign-in form and used to sign in.
 */
package com.syvitor.smartclass.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitor.smartclass.AppTestCase;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ChoiceSchoolTest extends AppTestCase {

    @Test
    public void searchedSchoolIsKeptForSignIn() {
        // On a first start no school is saved, so the splash opens the school choice.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ChoiceSchoolActivity choice = follow(ChoiceSchoolActivity.class);
        ((EditText) choice.findViewById(R.id.et_school_name)).setText("第二");
        // The search text is part of a name, and it matches exactly one school.
        click(choice, R.id.btn_search);
        RecyclerView list = choice.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("第二中学", ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());

        // Tapping the result saves the school and opens the sign-in form, which shows it.
        list.getChildAt(0).performClick();
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("第二中学", ((TextView) login.findViewById(R.id.tv_school_name)).getText().toString());
        // teacher01 exists in both schools; the chosen school decides who signs in.
        ((EditText) login.findViewById(R.id.et_account)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.btn_login);
        follow(MainActivity.class);
        // The same account name resolves to user t21 of the chosen school, not t1 of the first
        // one.
        assertEquals("t21", FastJsonHelper.fromJson(SPHelper.getString("smartclass.key.loginuser", ""), SCUser.class).getUserid());
    }
}
