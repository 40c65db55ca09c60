/*
 * Lets the user tick options, grouped under section headers, in a full-screen dialog on the right
 * edge, and posts the ticked ones on the RxBus. The arguments from newInstance choose the source:
 * a non-empty class id loads that class's projects, otherwise a scheme is loaded for the classes
 * decoded from the JSON argument. onCreate parses the arguments, and onCreateDialog binds the
 * views, fetches the view model and sizes the window. onActivityCreated then clears the sections,
 * attaches the adapter and loads.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.EvaluatePickerRuleSectionQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCOption;
import com.syvitor.smartclass.viewmodel.EvaluatePickerRuleDialogViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePickerRuleDialogFragment extends BaseDialogFragment {
    private EvaluatePickerRuleDialogViewModel viewModel;
    private EvaluatePickerRuleSectionQuickAdapter adapter;

    RecyclerView recyclerView;

    private List<SCClass> selectedClasses;
    private String classId;

    /**
     * classes is a JSON array of SCClass, and either argument may be null or empty. For example,
     * newInstance(null, "42") loads projects for 42, while newInstance(json, "") loads a scheme
     * for the decoded classes.
     */
    public static EvaluatePickerRuleDialogFragment newInstance(String classes, String classId) {
        EvaluatePickerRuleDialogFragment fragment = new EvaluatePickerRuleDialogFragment();
        Bundle args = new Bundle();
        args.putString("classes", classes);
        args.putString("classid", classId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        adapter = new EvaluatePickerRuleSectionQuickAdapter(
                R.layout.item_picker_rule,
                R.layout.item_rule_header,
                viewModel.getSections());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions index the section list the adapter was built on; header rows carry no
            // option and are skipped.
            SectionEntity<SCOption> scOptionSectionEntity = viewModel.getSections().get(position);
            if (scOptionSectionEntity.isHeader) {
                return;
            }
            SCOption scOption = scOptionSectionEntity.t;
            // The flag is stored on the SCOption in the shared list, and then every row is
            // redrawn.
            scOption.setChecked(!scOption.isChecked());
            adapter.notifyDataSetChanged();
        });
    }

    private void loadData() {
        // A non-empty classId takes priority; selectedClasses is then unused even if the classes
        // argument was given.
        if (!StringUtils.isEmpty(classId)) {
            viewModel.loadProjects(classId)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(list -> adapter.notifyDataSetChanged(),
                            (throwable) -> showToast(throwable.getMessage()));
        } else {
            // selectedClasses is never null here, because onCreate replaces a missing list with an
            // empty one.
            viewModel.loadScheme(selectedClasses)
                    .compose(SchedulerTransformer.observableTransformer())
                    .compose(withProgressObservable())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(scScheme -> adapter.notifyDataSetChanged(),
                            (throwable) -> showToast(throwable.getMessage()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is the activity's, shared by the school and the class forms: a new
        // picker starts empty instead of showing (and the load clearing under it) the last picks.
        viewModel.getSections().clear();
        initRecyclerView();
        loadData();
    }

    public void onBtnOkClicked() {
        // Posts the view model's checked options as EVENT_PICKER_PROJECT_DONE, then closes the
        // dialog.
        RxBus.getInstance().post(BusEvent.Event.EVENT_PICKER_PROJECT_DONE, viewModel.getCheckedEvents());
        dismiss();
    }

    /**
     * Any touch event on the background dismisses the dialog, and returning true consumes it.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            // A key that is absent or holds null yields the empty string, and an empty string
            // skips parsing.
            String classes = argument.getString("classes", "");
            if (!StringUtils.isEmpty(classes)) {
                selectedClasses = FastJsonHelper.fromJsonArray(classes, SCClass.class);
            }
            // Defaults to the empty string, which sends loadData down the scheme path.
            classId = argument.getString("classid", "");
        }

        // This covers, all in the same way, a missing bundle, an empty classes string and a parse
        // that returns null.
        if (selectedClasses == null) {
            selectedClasses = new ArrayList<>();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_evaluate_picker_rule_dialog, null);
        bindViews(view);
        // The view model is fetched here because onCreateDialog runs before onActivityCreated,
        // which clears and reads its sections.
        viewModel = getViewModel(EvaluatePickerRuleDialogViewModel.class);
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenTransparentDialog);
        dialog.setContentView(view);
        dialog.show();

        Window window = dialog.getWindow();
        // The window is full size with no decor padding, and its content is aligned to the right.
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrWindow = window.getAttributes();
        attrWindow.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrWindow.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrWindow);

        return dialog;
    }
}
