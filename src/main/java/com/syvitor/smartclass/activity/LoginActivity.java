/*
 * Shows the remembered school and the credentials saved for it, checks the form, and asks the view
 * model to log in. The school comes from the JSON that ChoiceSchoolActivity stores; its id selects
 * the saved account and password and is sent with the login request. On success this screen is
 * replaced by the main route; on failure the error's message is shown in a toast.
 */
package com.syvitor.smartclass.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCSchool;
import com.syvitor.smartclass.viewmodel.LoginViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Signs in with account and password for the chosen school (account-only when none is chosen).
 * The form is prefilled with what the last successful login for that school remembered.
 */
public class LoginActivity extends BaseActivity {

    private TextView tvSchoolName;
    private Button btnChoiceSchool;
    private EditText etAccount;
    private EditText etPassword;
    private Button btnLogin;

    private LoginViewModel viewModel;
    /**
     * Stays "" when no school was saved, the JSON fails to parse, or the school has no id, so the
     * view model always receives a non-null id.
     */
    private String schoolId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        viewModel = getViewModel(LoginViewModel.class);

        tvSchoolName = findViewById(R.id.tv_school_name);
        btnChoiceSchool = findViewById(R.id.btn_choice_school);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);

        String jsonSelectedSchool = SPHelper.getString(ChoiceSchoolActivity.KEY_CHOICE_SCHOOL, "");
        if (!StringUtils.isEmpty(jsonSelectedSchool)) {
            // A null parse result leaves schoolId empty and the school name label unchanged.
            SCSchool school = FastJsonHelper.fromJson(jsonSelectedSchool, SCSchool.class);
            if (school != null) {
                schoolId = school.getSchoolid() == null ? "" : school.getSchoolid();
                tvSchoolName.setText(school.getSchoolname());
            }
        }

        // Both values are read by schoolId, so each school shows its own saved account; with no
        // school, both are read with "".
        etAccount.setText(viewModel.getSavedAccount(schoolId));
        etPassword.setText(viewModel.getSavedPassword(schoolId));

        btnChoiceSchool.setOnClickListener(view -> {
            navigateTo("/app/choiceschool");
            // This screen finishes so that coming back from the school choice builds a new login
            // screen, which reads the new choice in onCreate.
            finish();
        });
        btnLogin.setOnClickListener(view -> login());
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        viewModel.login(account, password, schoolId)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(user -> {
                    // The user value is not used here; on success the activity only moves on to
                    // the main screen.
                    navigateTo("/app/main");
                    finish();
                }, throwable -> showToast(throwable.getMessage()));
    }
}
