/*
 * Home screen for one class: awards, school and class evaluation events, notices, teacher summons
 * and homework subjects, each in its own RecyclerView whose adapter is built on a list taken from
 * a ClassHomeViewModel looked up by class id. newInstance stores the class id and name as
 * arguments, and onCreate reads them back. onActivityCreated then gets the view model, subscribes
 * to bus events, builds adapters and listeners, and starts every load. Each load is tied to the
 * fragment lifecycle through AutoDispose and redraws its adapter on success. Tapping an award
 * reloads the school evaluation and performance for that award's cycle.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ClassAwardQuickAdapter;
import com.syvitor.smartclass.adapter.ClassHomeworkQuickAdapter;
import com.syvitor.smartclass.adapter.HomeClassEvaluateEventQuickAdapter;
import com.syvitor.smartclass.adapter.HomeNoticeQuickAdapter;
import com.syvitor.smartclass.adapter.HomeSchoolEvaluateEventQuickAdapter;
import com.syvitor.smartclass.adapter.HomeTeacherSimmonQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.RxBus;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCClassAward;
import com.syvitor.smartclass.model.SCClassSubject;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.ClassHomeViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ClassHomeFragment extends BaseFragment {

    /**
     * Read from arguments in onCreate and passed to every view model load, so it has to be set
     * before onActivityCreated runs.
     */
    private String classId;
    private String className;

    /**
     * The keys "classid" and "classname" must match the ones onCreate reads; any other key leaves
     * the field at its "" default.
     */
    public static ClassHomeFragment newInstance(String classId, String className) {
        ClassHomeFragment fragment = new ClassHomeFragment();
        Bundle args = new Bundle();
        args.putString("classid", classId);
        args.putString("classname", className);
        fragment.setArguments(args);
        return fragment;
    }

    ClassHomeViewModel viewModel;
    RecyclerView rvHomeClassHonors;
    RecyclerView rvHomeSchoolEvaluateEvent;
    RecyclerView rvHomeClassEvaluateEvent;
    RecyclerView rvHomeNotice;
    RecyclerView rvHomeTeacherSimmons;
    RecyclerView rvHomework;
    TextView tvCycleName;
    ImageView ivBigCups;
    TextView tvClassPerformance;

    ClassAwardQuickAdapter awardAdapter;
    HomeSchoolEvaluateEventQuickAdapter schoolEvaluateAdapter;
    HomeClassEvaluateEventQuickAdapter classEvaluateAdapter;
    HomeNoticeQuickAdapter noticeAdapter;
    HomeTeacherSimmonQuickAdapter teacherSimmonAdapter;
    ClassHomeworkQuickAdapter homeworkAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fragment created without newInstance has no arguments, and it fails here instead of
        // loading data for an unknown class.
        if (args == null)
            throw new RuntimeException("classid dismiss");
        // Bundle.getString with a default returns "" both for a missing key and for a null value,
        // so classId and className are never null after this.
        classId = args.getString("classid", "");
        className = args.getString("classname", "");
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Only a successful homework publish triggers a homework reload; the super call handles
        // every event first.
        if (event.getEvent() == BusEvent.Event.EVENT_PUBLISH_HOMEWORK_SUCCESS) {
            loadHomeworks();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is fetched by classId.
        viewModel = getViewModelWithKey(classId, ClassHomeViewModel.class);
        // Order matters: the view model must exist before setupAdapters reads its lists, and the
        // adapters must exist before setListeners registers on them and before any load result
        // calls notifyDataSetChanged.
        subscribeBusEvents();
        setupAdapters();
        setListeners();
        loadCurrentCycle();
        loadNotices();
        loadClassEvaluate();
        loadTeacherSimmons();
        loadHomeworks();
    }

    private void setupAdapters() {
        // Starts on the current award list; loadPerformance later passes the refreshed list in
        // through setNewData.
        awardAdapter = new ClassAwardQuickAdapter(R.layout.item_class_award, viewModel.getPerformance().getAwards());
        rvHomeClassHonors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHomeClassHonors.setAdapter(awardAdapter);

        schoolEvaluateAdapter = new HomeSchoolEvaluateEventQuickAdapter(R.layout.item_home_class_evaluate_event, viewModel.getSchoolEvaluateEvents());
        rvHomeSchoolEvaluateEvent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeSchoolEvaluateEvent.setAdapter(schoolEvaluateAdapter);
        // The empty view replaces the list whenever the school evaluation data is empty; the other
        // lists below use their own tip text or the shared empty tip.
        schoolEvaluateAdapter.setEmptyView(createTipView("表现棒棒哒"));

        classEvaluateAdapter = new HomeClassEvaluateEventQuickAdapter(R.layout.item_home_class_event, viewModel.getEvaluateEvents());
        rvHomeClassEvaluateEvent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeClassEvaluateEvent.setAdapter(classEvaluateAdapter);
        classEvaluateAdapter.setEmptyView(createTipView("同学们表现棒棒哒"));

        noticeAdapter = new HomeNoticeQuickAdapter(R.layout.item_home_notice, viewModel.getNotices());
        rvHomeNotice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvHomeNotice.setAdapter(noticeAdapter);
        noticeAdapter.setEmptyView(createEmptyTipView());

        teacherSimmonAdapter = new HomeTeacherSimmonQuickAdapter(R.layout.item_home_teacher_simmons, viewModel.getSummons());
        rvHomeTeacherSimmons.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvHomeTeacherSimmons.setAdapter(teacherSimmonAdapter);
        teacherSimmonAdapter.setEmptyView(createTipView("暂无呼叫记录"));

        homeworkAdapter = new ClassHomeworkQuickAdapter(R.layout.item_home_homework, viewModel.getSubjects());
        // The homework subjects appear in a three-column grid with decoration spacing 8.
        rvHomework.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHomework.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        rvHomework.setAdapter(homeworkAdapter);
    }

    private void setListeners() {
        // position indexes viewModel.getNotices() directly, so the adapter must show that list in
        // the same order; the notice's detail URL is passed to the detail dialog.
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String url = viewModel.getNotices().get(position).getDetailurl();
            DialogFragment dialogFragment = NoticeDetailDialogFragment.newInstance(url);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialogFragment.show(ft, "df");
        });

        homeworkAdapter.setOnItemClickListener((adapter, view, position) -> {
            SCClassSubject classSubject = viewModel.getSubject(position);
            // StringUtils.isEmpty treats null and "" the same, so a subject without an id always
            // takes the publish branch.
            if (StringUtils.isEmpty(classSubject.getSubjectid())) {
                //点了&发布
                RxBus.getInstance().post(BusEvent.Event.EVENT_PUBLISH_HOMEWORK, "");
            } else {
                //点了某个科目去查看作业
                SCHomework homework = viewModel.getHomework(position);
                // A subject with no homework at this position makes the tap do nothing. The class
                // id and name are copied onto the homework before it is serialized to JSON, so the
                // dialog receives them.
                if (homework != null) {
                    homework.setClassid(classId);
                    homework.setClassname(className);
                    DialogFragment dialogFragment = ShowSubjectHomeworkDialogFragment.newInstance(FastJsonHelper.toJson(classSubject), FastJsonHelper.toJson(homework));
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    dialogFragment.show(ft, "df");
                }
            }
        });

        teacherSimmonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_simmon_confirm) {
                // Only the confirm button inside a summons row reacts. The callback passed to
                // showConfirmDialog acknowledges the summons at this position, redraws the list on
                // success and shows the error message on failure.
                showConfirmDialog("确认已通知到所有学生该老师呼叫信息?", "已传达", "点错了", (dialog, which) -> {
                    viewModel.acknowledgeSummons(position).compose(SchedulerTransformer.completableTransformer())
                            .compose(withProgressCompletable())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(() -> {
                                showToast("操作成功");
                                adapter.notifyDataSetChanged();
                            }, error -> showToast("操作失败,错误原因：" + error.getMessage()));
                });
            }
        });

        // The award at position is read from the view model's current performance, which
        // loadPerformance may have replaced since the adapter was built.
        awardAdapter.setOnItemClickListener((adapter, view, position) -> {
            SCClassAward award = viewModel.getPerformance().getAwards().get(position);
            // A cycle after the active one is refused with a toast; any other cycle reloads both
            // the school evaluation and the performance using that cycle's id.
            if (viewModel.isCycleAfterActive(award.getCycleid())) {
                ToastUtils.showShort("该周期评比尚未开始");
            } else {
                loadSchoolEvaluate(award.getCycleid());
                loadPerformance(award.getCycleid());
            }
        });
    }

    private void loadCurrentCycle() {
        // Each cycle id that loadCycles emits starts both the school evaluation load and the
        // performance load, so a cycle id is needed before either can run.
        viewModel.loadCycles().compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(cycleId -> {
                    loadSchoolEvaluate(cycleId);
                    loadPerformance(cycleId);
                }, error -> showToast("加载数据异常，请稍后再试"));
    }

    private void loadPerformance(String cycleId) {
        viewModel.loadPerformance(cycleId, classId)
                .compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(performance -> {
                    // An isaward value of 1 shows the yellow cup, and any other value shows the
                    // gray one.
                    if (viewModel.getPerformance().getIsaward() == 1) {
                        ivBigCups.setImageResource(R.mipmap.ic_big_yellow_cup);
                    } else {
                        ivBigCups.setImageResource(R.mipmap.ic_big_gary_cup);
                    }
                    // With score 95 and rank 3, the text becomes "得分:95分 排名:第3名".
                    tvClassPerformance.setText("得分:"+viewModel.getPerformance().getScore()+"分 排名:第"+viewModel.getPerformance().getRank()+"名");
                    // setNewData gives the adapter whatever award list the performance holds now,
                    // so a replaced list object is still shown.
                    awardAdapter.setNewData(viewModel.getPerformance().getAwards());
                }, error -> LoggerHelper.logMessage("班级表现 error:" + error.getLocalizedMessage()));
    }

    private void loadSchoolEvaluate(String cycleId) {
        viewModel.loadSchoolEvaluateEvents(cycleId, classId, "")
                .compose(SchedulerTransformer.observableTransformer()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    // The cycle name label changes only after a successful load. Errors are
                    // swallowed, which leaves the old name and events on screen.
                    tvCycleName.setText(viewModel.getCurrentCycleName());
                    schoolEvaluateAdapter.notifyDataSetChanged();
                }, error -> {
                });
    }

    private void loadClassEvaluate() {
        // A failure here is ignored, and the class event list keeps its previous content.
        viewModel.loadEvaluateEvents(classId).compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    classEvaluateAdapter.notifyDataSetChanged();
                }, error -> {
                });
    }

    private void loadNotices() {
        // The false flag is passed through to the view model unchanged, and an error leaves the
        // notice list as it was.
        viewModel.loadNotices(classId, false).compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> noticeAdapter.notifyDataSetChanged(), error -> {
                });
    }

    private void loadTeacherSimmons() {
        // Errors are ignored, so a failed reload keeps the previously shown summons.
        viewModel.loadSummons(classId).compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> teacherSimmonAdapter.notifyDataSetChanged(), error -> {
                });
    }

    private void loadHomeworks() {
        // This load also runs on every successful homework publish event, so the subject grid
        // reflects a new homework.
        viewModel.loadHomeworks(classId).compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> homeworkAdapter.notifyDataSetChanged(), error -> {
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class_home, container, false);
        bindViews(v);
        return v;
    }

    /**
     * Click target for btnEventEntry; the fragment only posts the event, and bus subscribers
     * handle it.
     */
    public void onBtnEventEntry() {
        RxBus.getInstance().post(BusEvent.Event.EVENT_ENTRY_CLASS_EVALUATE_EVENT, "");
    }

    public void onBtnNoticeMore() {
        // Posts a fresh SCNotice as the event payload along with the show-notice event.
        RxBus.getInstance().post(BusEvent.Event.EVENT_SHOW_CLASS_NOTICE, new SCNotice());
    }

    public void onBtnWorkPublish() {
        // Opens the publish dialog for this class with an empty string as the second argument,
        // using the same fade transition and "df" tag as the other dialogs.
        DialogFragment dialogFragment = HomeworkPublishDialogFragment.newInstance(classId, "");
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(ft, "df");
    }
}
