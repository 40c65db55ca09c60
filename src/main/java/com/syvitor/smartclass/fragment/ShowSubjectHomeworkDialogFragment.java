/*
 * Shows one homework of one subject in a right-aligned dialog that fills the screen, and lets the
 * user open a follow-up dialog for that homework. newInstance packs the subject and homework JSON
 * strings into arguments; onCreate parses them; onCreateDialog inflates the layout and binds the
 * views; onActivityCreated then fills the title and list. initViews needs both the parsed model
 * from onCreate and the bound views from onCreateDialog, so it relies on that lifecycle order. Any
 * touch on the background view dismisses the dialog.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.HomeworkHistoryQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCHomework;

import java.util.ArrayList;
import java.util.List;

public class ShowSubjectHomeworkDialogFragment extends BaseDialogFragment {

    RecyclerView recyclerView;
    TextView tvSubject;

    private SCClassSubject classSubject;
    /**
     * Backs the adapter's rows; the shown code adds one entry, in onCreate, so the list normally
     * holds the single parsed homework at position 0.
     */
    private List<SCHomework> homeworks = new ArrayList<>();
    private HomeworkHistoryQuickAdapter homeworkAdapter;

    /**
     * Both strings are stored unparsed under the keys "subject" and "homework", which onCreate
     * reads back; parsing happens once the fragment is created, not here.
     */
    public static ShowSubjectHomeworkDialogFragment newInstance(String subjectJson, String homeworkJson) {
        ShowSubjectHomeworkDialogFragment fragment = new ShowSubjectHomeworkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject", subjectJson);
        bundle.putString("homework", homeworkJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from onActivityCreated, after onCreate has set classSubject and onCreateDialog has
     * bound tvSubject and recyclerView; calling it earlier would dereference null fields.
     */
    private void initViews() {
        tvSubject.setText(classSubject.getSubjectname());

        homeworkAdapter = new HomeworkHistoryQuickAdapter(R.layout.item_homework_hitstory, homeworks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(homeworkAdapter);
        // Only taps on the child view R.id.item_btn_action react; the position indexes homeworks,
        // so the tapped row's work id and class id go to the follow-up dialog.
        homeworkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_btn_action) {
                SCHomework homework = homeworks.get(position);
                DialogFragment df = RegisterHomeworkNotHandInDialogFragment.newInstance(homework.getWorkid(),
                        homework.getClassid());
                // The child fragment manager makes the follow-up dialog a child of this dialog, so
                // it is managed and removed together with this fragment; it is shown under the tag
                // "df".
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                df.show(ft, "df");
            }
        });


    }

    /**
     * Bound as a touch handler, so it runs on the first touch event (normally the press) and
     * dismisses at once; returning true consumes the event.
     */
    boolean touchBackground() {
        dismiss();
        return true;
    }

    /**
     * Views are already bound at this point, because a DialogFragment builds its dialog before
     * onActivityCreated is called.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments mean the fragment was not built through newInstance; failing here
        // stops initViews from later reading a null subject.
        if (arguments == null) {
            throw new RuntimeException("dismiss subject and homework");
        }
        String subjectJson = arguments.getString("subject");
        String homeworkJson = arguments.getString("homework");

        // FastJsonHelper turns each JSON string into its model; the homework becomes the only list
        // entry.
        classSubject = FastJsonHelper.fromJson(subjectJson, SCClassSubject.class);
        SCHomework homework = FastJsonHelper.fromJson(homeworkJson, SCHomework.class);
        homeworks.add(homework);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_show_subjec_homework_dialog, null);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenTransparentDialog);
        dialog.setContentView(view);
        dialog.show();
        // The window is placed at the right edge, its decor padding is set to zero and it is
        // stretched to MATCH_PARENT in both directions, so the layout's own background covers the
        // whole screen and can catch dismiss touches.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }
}
