/*
 * Builds the whole-school home tab from a SchoolHomeViewModel. onActivityCreated connects three
 * RecyclerViews to lists owned by the view model, then starts three separate loads: notices, the
 * current week and the evaluation statistic. Each load runs through SchedulerTransformer and is
 * tied to this fragment's lifecycle with AutoDispose. On success it either refreshes an adapter or
 * writes text views. The view fields are assigned by SchoolHomeFragment_ViewBinding, which also
 * sends clicks on the more-notices button to onBtnNoticeMore.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.HomeClassScoreQuickAdapter;
import com.syvitor.smartclass.adapter.HomeNoticeQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.LoggerHelper;
import com.syvitor.smartclass.model.SCNotice;
import com.syvitor.smartclass.model.SCSchoolEvaluateStatistic;
import com.syvitor.smartclass.model.SCWeek;
import com.syvitor.smartclass.viewmodel.SchoolHomeViewModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Whole-school ("全校") home page: the three latest school notices, the current teaching week and
 * the active evaluation cycle's statistic with its excellent and failing classes.
 */
public class SchoolHomeFragment extends BaseFragment {

    /**
     * These fields are package-private, not private, because SchoolHomeFragment_ViewBinding
     * assigns these views directly and sets them back to null in unbind.
     */
    RecyclerView rvNotice;
    TextView tvWeek;
    TextView tvFisrt;
    TextView tvMiddleScore;
    TextView tvLowScore;
    RecyclerView rvExcellentClass;
    RecyclerView rvNotGoodClass;

    private SchoolHomeViewModel viewModel;
    private HomeNoticeQuickAdapter noticeAdapter;
    private HomeClassScoreQuickAdapter excellentAdapter;
    private HomeClassScoreQuickAdapter notGoodAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view to container itself.
        View v = inflater.inflate(R.layout.fragment_school_home, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getViewModel(SchoolHomeViewModel.class);
        // Adapters hold the view model's lists, which the loads refill in place.
        setupAdapters();
        // The three loads are independent and may finish in any order; each touches only its own
        // views or adapter.
        loadNotices();
        loadCurrentWeek();
        loadStatistic();
    }

    private void setupAdapters() {
        noticeAdapter = new HomeNoticeQuickAdapter(R.layout.item_home_notice, viewModel.getNotices());
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvNotice.setAdapter(noticeAdapter);
        // The empty view also stays up after a failed load, since loadNotices only logs errors.
        noticeAdapter.setEmptyView(createEmptyTipView());
        // A tapped notice opens the school notice screen on that notice.
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the same list the adapter displays, so it picks the tapped notice;
            // its id is passed under the key noticeId.
            SCNotice notice = viewModel.getNotices().get(position);
            ARouteHelper.navigateWithParams("/app/notice", "noticeId", notice.getNoticeid());
        });

        // Both class lists scroll sideways and share one item layout; only the data list and the
        // empty tip text differ.
        excellentAdapter = new HomeClassScoreQuickAdapter(R.layout.item_home_class_score, viewModel.getExcellentClasses());
        rvExcellentClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvExcellentClass.setAdapter(excellentAdapter);
        excellentAdapter.setEmptyView(createTipView("暂无优秀班级"));

        notGoodAdapter = new HomeClassScoreQuickAdapter(R.layout.item_home_class_score, viewModel.getNotGoodClasses());
        rvNotGoodClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvNotGoodClass.setAdapter(notGoodAdapter);
        notGoodAdapter.setEmptyView(createTipView("暂无不合格班级"));
    }

    private void loadNotices() {
        // The emitted value is ignored and only a redraw is done, because the adapter already
        // shows the view model's list. Errors are only logged.
        viewModel.loadNotices().compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(noMore -> noticeAdapter.notifyDataSetChanged(),
                        error -> LoggerHelper.logMessage("全校通知 error:" + error.getLocalizedMessage()));
    }

    private void loadCurrentWeek() {
        // The emitted weeks are not used directly; the week is read back from the view model
        // instead.
        viewModel.loadCurrentWeek().compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(weeks -> {
                    SCWeek week = viewModel.getCurrentWeek();
                    // No week flagged as current leaves the text empty.
                    tvWeek.setText(week == null ? "" : week.getWeekname());
                }, error -> LoggerHelper.logMessage("当前周 error:" + error.getLocalizedMessage()));
    }

    private void loadStatistic() {
        // Unlike the other two loads, a failure here shows a toast to the user instead of only
        // logging.
        viewModel.loadStatistic().compose(SchedulerTransformer.observableTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(statistic -> {
                    // The same load refills both class lists, so both adapters are refreshed after
                    // the scores are written.
                    showStatistic(statistic);
                    excellentAdapter.notifyDataSetChanged();
                    notGoodAdapter.notifyDataSetChanged();
                }, error -> showToast("加载数据异常，请稍后再试"));
    }

    private void showStatistic(SCSchoolEvaluateStatistic statistic) {
        // Example: topscore 95 with topscoreclasscount 3 gives the text 95分（共3个班级).
        tvFisrt.setText(statistic.getTopscore() + "分（共" + statistic.getTopscoreclasscount() + "个班级)");
        tvMiddleScore.setText(statistic.getMedian() + "分");
        tvLowScore.setText(statistic.getLowscore() + "分");
    }

    /**
     * This is public because SchoolHomeFragment_ViewBinding calls it on a click of btnNoticeMore.
     * It opens the notice screen with no notice id, unlike an item tap.
     */
    public void onBtnNoticeMore() {
        ARouteHelper.navigate("/app/notice");
    }
}
