/*
 * Shows a dialog, anchored right and sized to match its parent, that lists a class's students with
 * one homework quality level each, and lets the user set levels and submit them. onCreate parses
 * the arguments into the class id and homework statistics. onActivityCreated turns any quality
 * data already recorded into a student-id-to-level map and chooses the title from it. It then
 * attaches an adapter built on the view model's quality list and asks the view model to load the
 * students. Level buttons change entries of that list in place, and btnOk submits through the view
 * model, then posts a bus event on success.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.StudentWorkQualityQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCHomeworkQuality;
import com.syvitor.smartclass.model.SCSingleHomeworkStatistics;
import com.syvitor.smartclass.model.SCStudent;
import com.syvitor.smartclass.model.SCStudentWorkQuality;
import com.syvitor.smartclass.viewmodel.RegisterWorkQualityDialogViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterWorkQualityDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    TextView tvTitle;

    private String classId;
    private SCSingleHomeworkStatistics statistics;
    private StudentWorkQualityQuickAdapter adapter;

    /**
     * Maps student id to level string, for the view model to apply when it loads students; it
     * stays empty when the homework has no quality data yet.
     */
    private Map<String, String> levelByStudent;

    private RegisterWorkQualityDialogViewModel viewModel;

    /**
     * Both argument keys must match the keys read back in onCreate; the homework JSON is parsed
     * there into SCSingleHomeworkStatistics.
     */
    public static RegisterWorkQualityDialogFragment newInstance(String homeworkJson, String classId) {
        RegisterWorkQualityDialogFragment fragment = new RegisterWorkQualityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homework", homeworkJson);
        bundle.putString("classid", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ignores the emitted value and only redraws, so rows appear only through the list the adapter
     * was built on; on error the throwable's message is shown as a toast.
     */
    private void loadQualityList() {
        viewModel.loadStudents(classId, levelByStudent)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(studentWorkQualities -> {
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Fired by the ok button through the binding class; dismissDialog runs on both success and
     * error to pair with showProgress, and the subscription is disposed with the fragment's
     * lifecycle.
     */
    public void btnOk() {
        showProgress();
        viewModel.submitQualities(classId, statistics.getWorkid())
                .compose(SchedulerTransformer.completableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    dismissDialog();
                    showToast("提交成功");
                    // The empty payload means listeners get only the event type, as a signal that
                    // a registration went through.
                    RxBus.getInstance().post(BusEvent.Event.EVENT_REGISTER_WORK_QUALITY_SUCCESS, "");
                }, throwable -> {
                    dismissDialog();
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Returning true consumes the touch, so any touch event on the background, including the first
     * press, closes the dialog.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(RegisterWorkQualityDialogViewModel.class);

        // Rebuilt on each onActivityCreated; statistics is already set here because onCreate runs
        // first.
        levelByStudent = new HashMap<>();
        // A non-empty quality list means levels were registered before, so the view title is used
        // and the map is prefilled; otherwise the registration title is used with an empty map.
        if (statistics.getQualitystatistics() != null && statistics.getQualitystatistics().size() > 0) {
            tvTitle.setText("质量查看");

            List<SCHomeworkQuality> qualities = statistics.getQualitystatistics();
            for (SCHomeworkQuality quality: qualities) {
                for (SCStudent student: quality.getStudents()) {
                    levelByStudent.put(student.getStudentid(), quality.getLevel());
                }
            }
            // Misses are written after the quality groups, so a student listed in both ends with
            // the missing-submission marker.
            if (statistics.getMissstatistics() != null) {
                for (SCStudent student : statistics.getMissstatistics().getMisses()) {
                    levelByStudent.put(student.getStudentid(), "缺交");
                }
            }
        } else {
            tvTitle.setText("质量登记");
        }

        // The adapter and the click handler below both read getQualities(), and the handler
        // indexes it by the adapter position.
        adapter = new StudentWorkQualityQuickAdapter(viewModel.getQualities());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Each of the five buttons writes a fixed level on the tapped row, e.g. btn_level3 on row
        // 2 sets that student to "B+"; any other child view leaves the level unchanged but still
        // triggers a redraw.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SCStudentWorkQuality swq = viewModel.getQualities().get(position);
            if (view.getId() == R.id.btn_level1) {
                swq.setLevel("A+");
            } else if (view.getId() == R.id.btn_level2) {
                swq.setLevel("A");
            } else if (view.getId() == R.id.btn_level3) {
                swq.setLevel("B+");
            }  else if (view.getId() == R.id.btn_level4) {
                swq.setLevel("B");
            }  else if (view.getId() == R.id.btn_level5) {
                swq.setLevel("缺交");
            }
            adapter.notifyDataSetChanged();
        });
        // Loading starts only after the adapter is attached, so the redraw in loadQualityList
        // always has an adapter to notify.
        loadQualityList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            // The fragment must be created through newInstance; without arguments creation fails
            // at once instead of failing later on a null class id.
            throw new RuntimeException("缺少必要的参数");
        }
        classId = bundle.getString("classid");
        statistics = FastJsonHelper.fromJson(bundle.getString("homework"), SCSingleHomeworkStatistics.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates and binds a root for the dialog content, then sets right gravity, zero decor
        // padding and full width and height so the dialog fills the window.
        View root = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_work_quality_dialog, null);
        bindViews(root);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Also inflates the same layout and binds views, so the fields point at whichever root was
        // bound last.
        View view = inflater.inflate(R.layout.fragment_register_work_quality_dialog, container, false);
        bindViews(view);
        return view;
    }
}
