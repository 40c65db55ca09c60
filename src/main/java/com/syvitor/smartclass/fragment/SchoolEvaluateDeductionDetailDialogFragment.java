/*
 * A full-screen, right-aligned dialog listing a class's deduction records for one cycle, with
 * pull-to-refresh, paged load-more and an appeal flow for each record. newInstance puts the class
 * id, cycle id and class name in the arguments. onCreate reads them back, onCreateDialog inflates
 * and binds the layout, and onActivityCreated gets the view models, clears old records, sets up
 * the list and listeners, and loads the first page. An appeal opens a second dialog where the user
 * writes a reason and picks images through Matisse; the picked paths come back in onActivityResult
 * and are added to the view model's image list, which the image adapter shows.
 */
package com.syvitor.smartclass.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.adapter.SchoolEvaluateDeductionDetailQuickAdapter;
import com.syvitor.smartclass.base.BaseDialogFragment;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.model.SCSchoolEvaluateEvent;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.viewmodel.SchoolEvaluateDeductionDetailDialogViewModel;
import com.syvitor.smartclass.viewmodel.UserViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.util.List;

public class SchoolEvaluateDeductionDetailDialogFragment extends BaseDialogFragment {
  RecyclerView recyclerView;
  TextView tvTitle;
  SwipeRefreshLayout swipeRefreshLayout;
  SchoolEvaluateDeductionDetailDialogViewModel viewModel;
  String classId;
  String cycleId;
  String className;
  SchoolEvaluateDeductionDetailQuickAdapter detailAdapter;
  MiddleImageQuickAdapter imageAdapter;
  UserViewModel userViewModel;

  /**
   * The ids travel in the arguments bundle rather than in fields set here, because arguments
   * survive fragment re-creation; onCreate reads them back.
   */
  public static SchoolEvaluateDeductionDetailDialogFragment newInstance(String classId,
      String className, String cycleId) {
    SchoolEvaluateDeductionDetailDialogFragment dialogFragment =
        new SchoolEvaluateDeductionDetailDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("classid", classId);
    bundle.putString("cycleid", cycleId);
    bundle.putString("classname", className);
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  private void setListeners() {
    // A refresh reloads from the first page, while load-more asks for the next page; both go
    // through loadData.
    swipeRefreshLayout.setOnRefreshListener(() -> {
      loadData(false);
    });
    detailAdapter.setOnLoadMoreListener(() -> loadData(true), recyclerView);

    detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.btn_appeal) {
        // position indexes viewModel.getRecords(), the list the record adapter was given in
        // setupList.
        SCSchoolEvaluateEvent event = viewModel.getRecords().get(position);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_evaluate_error_appeal, true);
        builder.cancelable(false);
        MaterialDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width is fixed and the height follows
        // the content.
        window.setLayout(1000, -2);
        View contentView = dialog.getCustomView();
        EditText etContent = contentView.findViewById(R.id.etContent);
        Button btnNo = contentView.findViewById(R.id.btnNo);
        Button btnYes = contentView.findViewById(R.id.btnYes);
        TextView tvTag = contentView.findViewById(R.id.tvTag);
        String tag = "【"
            + event.getProjectname()
            + "】"
            + event.getOptionname();
        tvTag.setText(tag);
        RecyclerView imageList = contentView.findViewById(R.id.recyclerView);
        // A new image adapter replaces this field each time an appeal dialog opens;
        // onActivityResult notifies the most recent one.
        imageAdapter = new MiddleImageQuickAdapter(
            R.layout.item_middle_image, viewModel.getImageUrls(), true);
        imageList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imageList.addItemDecoration(new GridLayoutRightBottomItemDecoration(8));
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(
            (adapter1, view1, position1) -> {
              if (view1.getId() == R.id.item_iv_delete) {
                // The URL is removed from the view model's list first, then the adapter that shows
                // it is notified.
                viewModel.removeImageUrl(position1);
                adapter1.notifyDataSetChanged();
              }
            });
        imageAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
          // Only a tap on the last grid position can open the picker; taps on other images do
          // nothing here.
          if (viewModel.isLastIndex(position1)) {
            // With more than 6 URLs the tap is ignored and no permission is requested.
            if (viewModel.getImageUrls().size() > 6) {
              // 最多添加6张图片
              return;
            }
            // Camera and storage permissions are requested together, and the picker opens only if
            // both are granted.
            Observable.zip(requestCameraPermission(), requestStoragePermission(),
                (granted1, granted2) -> granted1 && granted2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> {
                  if (b) {
                    // The pick limit is 6 minus the current URL count plus one: with 3 URLs the
                    // picker allows 4 images.
                    int addSize = 6 - viewModel.getImageUrls().size() + 1;
                    MatisseHelper.openPickerFromFragment(this, addSize);
                  }
                });
          }
        });
        btnNo.setOnClickListener(view2 -> dialog.dismiss());
        btnYes.setOnClickListener(view2 -> {
          String content = etContent.getText().toString();
          // An empty reason stops the submission with a message and leaves the appeal dialog open.
          if (StringUtils.isEmpty(content)) {
            showMessageDialog("请输入申诉理由");
            return;
          }
          viewModel.submitAppeal(event, content)
              .compose(SchedulerTransformer.observableTransformer())
              .compose(withProgressObservable())
              .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
              .subscribe(
                  b -> {
                    // On success the images are redrawn, the reason cleared and the dialog closed;
                    // adapter here is the record adapter passed to the outer item-child listener,
                    // so the record list is redrawn too.
                    imageAdapter.notifyDataSetChanged();
                    etContent.setText("");
                    dialog.dismiss();
                    adapter.notifyDataSetChanged();
                    showMessageDialog("提交申诉成功");
                  },
                  throwable -> {
                    // On failure the appeal dialog stays open with the reason still entered.
                    showMessageDialog("提交申诉失败，请稍后再试");
                  });
        });
      }
    });
  }

  private void setupList() {
    // The third argument tells the record adapter whether the user is master, so userViewModel
    // must be set before this runs.
    detailAdapter = new SchoolEvaluateDeductionDetailQuickAdapter(R.layout.item_evaluate_deducation_detail,
        viewModel.getRecords(), userViewModel.isMaster());
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(detailAdapter);
    // The tip view shows in place of the list while there are no records.
    detailAdapter.setEmptyView(
        createTipView("本周表现棒棒的，无扣分记录"));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // classId was set in onCreate, which runs before this method.
    viewModel = getViewModelWithKey(classId, SchoolEvaluateDeductionDetailDialogViewModel.class);
    userViewModel = getViewModel(UserViewModel.class);
    // The view model outlives the dialog and is keyed by class only: a new dialog, perhaps for
    // another cycle, starts without the records of the last one.
    viewModel.getRecords().clear();
    // Falls back to the default title from onCreate when no class name was given.
    tvTitle.setText(className);
    setupList();
    setListeners();
    loadData(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with request code 1001 and RESULT_OK are used; a cancelled pick leaves the
    // image list unchanged.
    if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
      List<String> mSelected = Matisse.obtainPathResult(data);
      viewModel.addImageUrls(mSelected);
      imageAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // Missing arguments fail at once, while missing keys fall back to defaults: empty class and
    // cycle ids and a default title.
    if (arguments == null) {
      throw new RuntimeException("dismiss classid");
    }
    classId = arguments.getString("classid", "");
    cycleId = arguments.getString("cycleid", "");
    className = arguments.getString("classname", "表现明细");
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Inflated with a null root, so the layout's own root params are not applied; the window
    // attributes below set the size instead.
    View view = getActivity().getLayoutInflater()
        .inflate(R.layout.fragment_evaluate_deduction_detail_dialog, null);
    bindViews(view);
    Dialog dialog = new Dialog(getActivity(), R.style.MainBottomSheetDialog);
    dialog.setContentView(view);
    dialog.show();
    Window window = dialog.getWindow();
    // Gravity.RIGHT with MATCH_PARENT width and height makes the dialog cover the whole window,
    // anchored to the right.
    window.setGravity(Gravity.RIGHT);
    //去除dialog 边距
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    return dialog;
  }

  /**
   * Called from the touch listener on the background view; it dismisses the dialog and returns
   * true to consume the touch.
   */
  boolean touchBackground() {
    dismiss();
    return true;
  }

  /**
   * loadRecords emits whether the last page has been reached: true ends load-more, false re-arms
   * it for the next page. Either way the refresh spinner stops and the list is redrawn.
   */
  private void loadData(boolean isLoadMore) {
    viewModel.loadRecords(classId, cycleId, isLoadMore)
        .compose(SchedulerTransformer.observableTransformer())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(
            loadComplete -> {
              if (loadComplete) {
                detailAdapter.loadMoreEnd();
              } else {
                detailAdapter.loadMoreComplete();
              }
              swipeRefreshLayout.setRefreshing(false);
              detailAdapter.notifyDataSetChanged();
            },
            throwable -> {
              swipeRefreshLayout.setRefreshing(false);
              // Only a paged request puts the load-more footer into its failed state; a refresh
              // failure just stops the spinner and shows the message.
              if (isLoadMore) {
                detailAdapter.loadMoreFail();
              }
              showMessageDialog(throwable.getMessage());
            });
  }
}
