package com.syvitor.smartclass.activity;

import android.os.Bundle;
import android.os.Handler;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.viewmodel.SplashViewModel;
import com.blankj.utilcode.util.StringUtils;

/**
 * Launcher screen. After a short pause it opens the main screen when a saved login can be used,
 * otherwise the login screen when a school has already been chosen, else the school choice.
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_DELAY_MILLIS = 1500L;

    private SplashViewModel viewModel;
    /**
     * Created on the main thread, so enter runs there.
     */
    private final Handler handler = new Handler();
    /**
     * One Runnable instance, so removeCallbacks in onDestroy matches the posted one.
     */
    private final Runnable enterRunnable = this::enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        viewModel = getViewModel(SplashViewModel.class);

        handler.postDelayed(enterRunnable, SPLASH_DELAY_MILLIS);
    }

    private void enter() {
        // Skips navigation if the activity is already closing.
        if (isFinishing()) {
            return;
        }
        // The login branch reads the literal "smartclass.key.choice.school", which is the value of
        // ChoiceSchoolActivity.KEY_CHOICE_SCHOOL.
        if (viewModel.isReadyToEnter()) {
            navigateTo("/app/main");
        } else if (!StringUtils.isEmpty(SPHelper.getString("smartclass.key.choice.school", ""))) {
            // A school was chosen before, so its login form comes next.
            navigateTo("/app/login");
        } else {
            navigateTo("/app/choiceschool");
        }
        // Finished, so back does not return to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the pause ends (e.g. back) cancels the navigation.
        handler.removeCallbacks(enterRunnable);
        super.onDestroy();
    }
}
