/*
 * Lets the user search schools by name and pick one. A search asks the view model for schools and
 * then redraws the list, whose adapter holds the view model's own school list. A tap marks that
 * school as the only checked one and stores it as JSON in shared preferences under
 * KEY_CHOICE_SCHOOL. It then replaces this screen with the login route. LoginActivity reads that
 * preference back through this constant, and SplashActivity reads it through the same literal key.
 */
package com.syvitor.smartclass.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ChoiceSchoolQuickAdapter;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCSchool;
import com.syvitor.smartclass.viewmodel.ChoiceSchoolViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Searches schools by name; the tapped school is kept (as JSON under
 * "smartclass.key.choice.school") for the login and the main screen's logo, then login opens.
 */
public class ChoiceSchoolActivity extends BaseActivity {

    /**
     * SplashActivity reads this key as a literal string, so renaming it here must be matched
     * there.
     */
    public static final String KEY_CHOICE_SCHOOL = "smartclass.key.choice.school";

    private EditText etSchoolName;
    private Button btnSearch;
    private RecyclerView recyclerView;

    private ChoiceSchoolViewModel viewModel;
    private ChoiceSchoolQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_school);
        viewModel = getViewModel(ChoiceSchoolViewModel.class);

        etSchoolName = findViewById(R.id.et_school_name);
        btnSearch = findViewById(R.id.btn_search);
        recyclerView = findViewById(R.id.recycler_view);

        // The adapter gets the list returned by getSchools, and results show only through the
        // notifyDataSetChanged call after loading, so loadSchools is expected to update that same
        // list in place.
        adapter = new ChoiceSchoolQuickAdapter(viewModel.getSchools());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> choiceSchool(position));

        btnSearch.setOnClickListener(view -> searchSchools());
        // The keyboard's search action runs the same search as the button; other editor actions
        // return false, so their default handling still applies.
        etSchoolName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSchools();
                return true;
            }
            return false;
        });
    }

    private void searchSchools() {
        String schoolName = etSchoolName.getText().toString().trim();
        // Input made only of spaces trims to empty and stops here with a toast, so no request is
        // sent.
        if (StringUtils.isEmpty(schoolName)) {
            showToast("请输入学校名称");
            return;
        }
        // AutoDispose ties the subscription to this activity's lifecycle, so the callbacks below
        // do not run against a destroyed screen.
        viewModel.loadSchools(schoolName)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(schools -> {
                    adapter.notifyDataSetChanged();
                    // An empty result still redraws the list before telling the user nothing was
                    // found.
                    if (schools.isEmpty()) {
                        showToast("未找到相关学校");
                    }
                }, throwable -> showToast(throwable.getMessage()));
    }

    private void choiceSchool(int position) {
        SCSchool school = viewModel.getSchools().get(position);
        // The comparison is by reference, so only the tapped object ends up checked, even if two
        // schools carry equal data.
        for (SCSchool item : viewModel.getSchools()) {
            item.setChecked(item == school);
        }
        adapter.notifyDataSetChanged();
        // The school is saved before navigating, so the login screen created next finds it in its
        // onCreate.
        SPHelper.putString(KEY_CHOICE_SCHOOL, FastJsonHelper.toJson(school));
        navigateTo("/app/login");
        // Finishing removes this screen from the back stack; the login screen's choose-school
        // button opens it again.
        finish();
    }
}
