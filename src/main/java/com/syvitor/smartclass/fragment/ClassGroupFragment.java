/*
 * Shows a two-column grid of class groups and, when a group's settings button is tapped, opens a
 * dialog for editing it that holds a three-column student picker grid. onCreateView inflates the
 * layout and binds the views, then onActivityCreated calls setupRecyclerView to build the grid and
 * register the click handler. The dialog and its picker are built anew on each tap, and both Save
 * and Cancel only dismiss the dialog.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassGroupQuickAdapter;
import com.syvitor.smartclass.adapter.PickerStudentsQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupFragment extends BaseFragment {

    /**
     * Assigned by bindViews in onCreateView; setupRecyclerView dereferences it, so it may only run
     * after the view has been created.
     */
    RecyclerView recyclerView;

    ClassGroupQuickAdapter groupAdapter;

    private void setupRecyclerView() {
        // Five "1" entries and one empty string give six cells, which the two-column grid lays out
        // as three rows.
        List<String> items = new ArrayList<>();
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("");
        groupAdapter = new ClassGroupQuickAdapter(R.layout.item_class_group, items);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The group grid passes 40 to the decoration, while the picker inside the dialog passes
        // 10.
        recyclerView.addItemDecoration(new GridLayoutRightBottomItemDecoration(40));
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the btnSetting child open the dialog; clicks on other child views
                // fall through and do nothing.
                if (view.getId() == R.id.btnSetting) {
                    MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                            .customView(R.layout.dialog_edit_class_group, false)
                            .show();
                    // setLayout takes pixels, so the dialog is 1000 pixels wide on every screen
                    // density, and its height follows the content.
                    dialog.getWindow().setLayout(1000, WindowManager.LayoutParams.WRAP_CONTENT);
                    View customView = dialog.getCustomView();
                    Button btnSave = customView.findViewById(R.id.btnSave);
                    Button btnCancel = customView.findViewById(R.id.btnCancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Each dialog inflates its own picker RecyclerView, so the decoration added
                    // below is never stacked twice on the same list.
                    RecyclerView rvPickerStudents = customView.findViewById(R.id.rvPickerStudents);
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        items.add("1");
                    }
                    items.add("");
                    // The adapter is handed a new empty list, so the picker shows no students when
                    // the dialog opens.
                    PickerStudentsQuickAdapter pickerStudentsQuickAdapter = new PickerStudentsQuickAdapter(R.layout.item_picker_student, new ArrayList());
                    rvPickerStudents.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rvPickerStudents.addItemDecoration(new GridLayoutRightBottomItemDecoration(10));
                    rvPickerStudents.setAdapter(pickerStudentsQuickAdapter);
                }
            }
        });
    }

    /**
     * setupRecyclerView needs the views bound in onCreateView, which the fragment lifecycle runs
     * before this callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class_group, container, false);
        bindViews(v);
        return v;
    }
}
