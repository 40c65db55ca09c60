/*
 * Shows one class's evaluation results for a selectable cycle: a score circle, a school rank,
 * school-wide top, middle and low scores, and a four-column grid of roles. On activity creation it
 * gets the view model, builds the grid adapter over the view model's role list, loads the cycles
 * and then the performance for the current cycle. Each successful performance load redraws every
 * view through updateViews. The previous and next buttons move the view model's current cycle and
 * reload, and the detail click opens the deduction dialog for the master role's class and the
 * current cycle.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.ShowClassQuickAdapter;
import com.syvitor.smartclass.base.BaseFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCClassPerformance;
import com.syvitor.smartclass.model.SCSchoolEvaluateCycle;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateClassDetailUserViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SchoolEvaluateClassDetailUserFragment extends BaseFragment {
  RecyclerView recyclerView;
  ImageButton ibtnPerv;
  TextView tvCycleName;
  ImageButton ibtnNext;
  CircleProgressView cpvScore;
  CircleProgressView cpvSchoolRank;
  TextView tvFisrt;
  TextView tvMiddleScore;
  TextView tvLowScore;
  ShowClassQuickAdapter adapter;
  /**
   * Holds the cycles, current cycle, performance and roles that every method here reads, so it
   * must be set before initAdapter or any load runs.
   */
  private SchoolEvaluateClassDetailUserViewModel viewModel;

  private void initAdapter() {
    List<String> nodata = new ArrayList<>();
    for (int i = 0; i < 30; i++) {
      nodata.add("");
    }
    // Reads getRoles() from the view model, which is why onActivityCreated calls this only after
    // assigning viewModel.
    adapter = new ShowClassQuickAdapter(R.layout.item_show_class, viewModel.getRoles());
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    recyclerView.setAdapter(adapter);
  }

  private void loadPerformance() {
    // A progress indicator is shown during the request, and AutoDispose ends the subscription with
    // the fragment's lifecycle.
    viewModel.loadPerformance()
        .compose(SchedulerTransformer.observableTransformer())
        .compose(withProgressObservable())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(sCClassPerformance -> updateViews(),
            throwable -> {
              // A failure is reported only when the current performance already holds school
              // statistics; otherwise it passes silently.
              if (viewModel.getPerformance().getSchoolstatistics() != null) {
                showToast(throwable.getMessage());
              }
            });
  }

  private void loadCycle() {
    // Performance is requested only after the cycle load succeeds; a failed cycle load shows its
    // message and stops there.
    viewModel.loadCycles()
        .compose(SchedulerTransformer.observableTransformer())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(cycles -> loadPerformance(), throwable -> showToast(throwable.getMessage()));
  }

  private void updateViews() {
    String cyclename = viewModel.getCurrentCycle().getCyclename();
    // A null or empty cycle name is shown as empty text.
    String title = StringUtils.isEmpty(cyclename) ? "" : cyclename;
    tvCycleName.setText(title);
    // INVISIBLE keeps each button's space in the layout, unlike GONE, so hiding one does not move
    // the other views.
    if (viewModel.hasNextCycle()) {
      ibtnNext.setVisibility(View.VISIBLE);
    } else {
      ibtnNext.setVisibility(View.INVISIBLE);
    }
    if (viewModel.hasPreviousCycle()) {
      ibtnPerv.setVisibility(View.VISIBLE);
    } else {
      ibtnPerv.setVisibility(View.INVISIBLE);
    }
    SCClassPerformance performance = viewModel.getPerformance();
    // The score is truncated to an int for both the label and the circle's value, so 87.6 shows as
    // 87.
    cpvScore.setText(performance.getScore().intValue() + "分");
    cpvScore.setValue(performance.getScore().intValue());
    cpvSchoolRank.setText("第" + performance.getRank() + "名");
    // The class count is the size of the school statistics' class list.
    tvFisrt.setText(performance.getSchoolstatistics().getTopscore()
        + "分（共"
        + performance.getSchoolstatistics().getClasses().size()
        + "个班级)");
    tvMiddleScore.setText(performance.getSchoolstatistics().getMiddlescore() + "分");
    tvLowScore.setText(performance.getSchoolstatistics().getLowscore() + "分");

    adapter.notifyDataSetChanged();
    // 4 matches the span count of the grid in initAdapter. The row count is the number of roles
    // divided by it, rounded up: 10 roles give ceil(2.5) = 3 rows, and the minimum height becomes
    // 3 times the item dimension.
    int height = 4;
    double lines = Math.ceil(viewModel.getRoles().size() / (float) height);
    double itemHeight =
        getResources().getDimension(R.dimen.show_class_width);
    recyclerView.setMinimumHeight((int) (lines * itemHeight));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = getViewModel(SchoolEvaluateClassDetailUserViewModel.class);
    initAdapter();
    loadCycle();
  }

  public void onBtnNextClicked() {
    viewModel.nextCycle();
    // The title changes at once, before the load finishes; updateViews sets it again when the
    // performance arrives.
    tvCycleName.setText(viewModel.getCurrentCycle().getCyclename());
    loadPerformance();
  }

  public void onBtnPrevClicked() {
    viewModel.previousCycle();
    tvCycleName.setText(viewModel.getCurrentCycle().getCyclename());
    loadPerformance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_school_evaluate_class_detail_user, container, false);
    bindViews(view);
    return view;
  }

  /**
   * Invoked by the showDetail view's click. The dialog is shown through the child fragment manager
   * with a fade transition.
   */
  void showDetail() {
    SCSchoolEvaluateCycle cycle = viewModel.getCurrentCycle();
    SCClass masterRole = viewModel.getMasterRole();
    DialogFragment df =
        SchoolEvaluateDeductionDetailDialogFragment.newInstance(masterRole.getClassid(),
            masterRole.getClassname(), cycle.getCycleid());
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    df.show(transaction, "df");
  }
}
