/*
 * Shows the teachers of one class in a four-column grid. The class id comes in through the bundle
 * built by newInstance and is read in onCreate. onCreateView inflates the layout and binds
 * recyclerView. onActivityCreated then fetches the view model under that id, hands the adapter the
 * view model's teacher list and starts the load. Because the load only notifies the adapter, the
 * grid shows whatever the view model has placed in that shared list.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassTeacherQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.ClassTeacheViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassTeacherFragment extends BaseFragment {

    RecyclerView recyclerView;
    private ClassTeacherQuickAdapter adapter;
    private ClassTeacheViewModel viewModel;

    private String classId;


    /**
     * Use this factory to create the fragment: onCreate throws when no argument bundle is set, and
     * the id is stored under "classid", the key onCreate reads back.
     */
    public static ClassTeacherFragment newInstance(String classId) {
        ClassTeacherFragment fragment = new ClassTeacherFragment();
        Bundle args = new Bundle();
        args.putString("classid", classId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        adapter = new ClassTeacherQuickAdapter(R.layout.item_class_teacher, viewModel.getTeachers());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridLayoutRightBottomItemDecoration(20));
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever the teacher list has no items.
        adapter.setEmptyView(createEmptyTipView());
    }

    private void loadClasses() {
        // The load runs on the schedulers from SchedulerTransformer with the base class's progress
        // indicator, and it is disposed with the fragment's lifecycle. The emitted users are
        // ignored, so new rows appear only if the load fills the list the adapter already holds.
        // On error, only the message is shown as a toast.
        viewModel.loadTeachers(classId)
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(users -> adapter.notifyDataSetChanged(),
                        throwable -> showToast(throwable.getMessage()));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // classId is already set here because onCreate runs before onActivityCreated. The view
        // model must exist before initRecyclerView, which reads its teacher list.
        viewModel = getViewModelWithKey(classId, ClassTeacheViewModel.class);

        initRecyclerView();
        loadClasses();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument == null) {
            throw new RuntimeException("classid dismiss");
        }
        // A missing id becomes the empty string, which is then used both as the view model key and
        // as the loadTeachers argument.
        classId = argument.getString("classid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_teacher, container, false);
        bindViews(view);
        return view;
    }
}
