/*
 * Hosts the main screen, where tab buttons switch fragments inside one container and the header
 * avatar opens a user dialog for changing the password, sending feedback with images, checking for
 * updates and logging out. onCreate fetches the view model first, then loads school schemes, the
 * logo, the avatar and the home fragment, and then checks for updates. The feedback dialog creates
 * the image adapter that onActivityResult later refreshes. Images come back either from Matisse
 * or, when OtherUtils.isHuawei() is true, from a camera Uri delivered by a bus event or a returned
 * content Uri. Bus events can also switch tabs from elsewhere in the app.
 */
package com.syvitor.smartclass.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.syvitor.smartclass.BuildConfig;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.adapter.MiddleImageQuickAdapter;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.common.rxjava.BusEvent;
import com.syvitor.smartclass.common.rxjava.SchedulerTransformer;
import com.syvitor.smartclass.fragment.ClassEvaluateFragment;
import com.syvitor.smartclass.fragment.ClassManageFragment;
import com.syvitor.smartclass.fragment.ExamFragment;
import com.syvitor.smartclass.fragment.GrowupFragment;
import com.syvitor.smartclass.fragment.HomeFragment;
import com.syvitor.smartclass.fragment.HomeworkFragment;
import com.syvitor.smartclass.fragment.SchoolEvaluateFragment;
import com.syvitor.smartclass.fragment.ThermometryFragment;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.GlideHelper;
import com.syvitor.smartclass.helper.MatisseHelper;
import com.syvitor.smartclass.helper.PgyerHelper;
import com.syvitor.smartclass.helper.SPHelper;
import com.syvitor.smartclass.model.SCSchool;
import com.syvitor.smartclass.model.SCUser;
import com.syvitor.smartclass.utils.OtherUtils;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.syvitor.smartclass.view.TopUpImageActivityDialog;
import com.syvitor.smartclass.viewmodel.MainViewModel;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab buttons and header views are bound by ButterKnife from activity_main, and each tab fragment
 * is held in a field so that a tab always reuses the same fragment object.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.btn_tab_home)
    Button btnTabHome;
    @BindView(R.id.btn_tab_class)
    Button btnTabClass;
    @BindView(R.id.btn_tab_evaluate)
    Button btnTabEvaluate;
    @BindView(R.id.btn_tab_performance)
    Button btnTabPerformance;
    @BindView(R.id.btn_tab_homework)
    Button btnTabHomework;
    @BindView(R.id.btn_thermometry)
    Button btnThermometry;
    @BindView(R.id.btn_tab_exam)
    Button btnTabExam;
    @BindView(R.id.btn_tab_growup)
    Button btnTabGrowup;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_tab_logo)
    ImageView ivTabLogo;

    private MainViewModel viewModel;
    private HomeFragment homeFragment;
    private ClassManageFragment classManageFragment;
    private SchoolEvaluateFragment schoolEvaluateFragment;
    private ClassEvaluateFragment classEvaluateFragment;
    private HomeworkFragment homeworkFragment;
    private ExamFragment examFragment;
    private GrowupFragment growupFragment;

    /**
     * Null until the first showFragment call, which therefore adds instead of replacing; it is
     * also what makes re-selecting the current tab do nothing.
     */
    private Fragment currentFragment;
    /**
     * Assigned only in showFeedbackDialog, and onActivityResult calls notifyDataSetChanged on it,
     * so the image-return branches depend on that dialog having been opened first.
     */
    private MiddleImageQuickAdapter imageAdapter;
    /**
     * Set from EVENT_CAMERA_RETURN bus events, where a null payload leaves it unchanged, and read
     * by the request-code-200 branch of onActivityResult.
     */
    public Uri cameraUri;
    /**
     * Holds the last camera image path; the empty start value is overwritten before it is used.
     */
    private String imagePath = "";

    /**
     * Loads the system contents with progress shown and scans the entries only when more than one
     * comes back, so a single entry changes nothing. The scheme id of the entry named 小学部 goes to
     * Constant.loginToken and the one named 初中部 to Constant.loginUserId, and a later entry with
     * the same name overwrites an earlier one. The empty error handler leaves both constants as
     * they were.
     */
    private void loadSchoolSchemes() {
        viewModel.loadSystemContents()
                .compose(SchedulerTransformer.observableTransformer())
                .compose(withProgressObservable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(systemContents -> {
                    if (viewModel.getSystemContents().size() > 1) {
                        for (int i = 0; i < viewModel.getSystemContents().size(); i++) {
                            if (viewModel.getSystemContents().get(i).getSchemenname().equals("小学部")) {
                                Constant.loginToken = viewModel.getSystemContents().get(i).getSchemenid();
                            }
                            if (viewModel.getSystemContents().get(i).getSchemenname().equals("初中部")) {
                                Constant.loginUserId = viewModel.getSystemContents().get(i).getSchemenid();
                            }
                        }
                    }
                }, throwable -> {
                });

    }

    /**
     * Creates one instance of each tab fragment and then shows home; this must run after
     * setContentView because showFragment targets R.id.container in that layout.
     */
    private void initFragments() {
        this.homeFragment = HomeFragment.newInstance();
        this.classManageFragment = ClassManageFragment.newInstance();
        this.schoolEvaluateFragment = SchoolEvaluateFragment.newInstance();
        this.classEvaluateFragment = ClassEvaluateFragment.newInstance();
        this.homeworkFragment = HomeworkFragment.newInstance();
        ThermometryFragment.newInstance();
        this.examFragment = ExamFragment.newInstance();
        this.growupFragment = GrowupFragment.newInstance();

        this.showFragment(homeFragment);
    }

    /**
     * Reads the avatar from the view model, so viewModel must already be set.
     */
    private void loadAvatar() {
        GlideHelper.loadImage(this, viewModel.getAvatar(), civAvatar);
    }

    /**
     * Opens a non-cancelable dialog that only the close button or a successful change dismisses.
     * Checks run in order and stop at the first failure: empty old password, then a new password
     * that is empty or shorter than 6 characters (for example '12345' is rejected and '123456'
     * passes), then an empty confirmation, then a mismatch.
     */
    private void showChangePasswordDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_update_password, false);
        builder.cancelable(false);
        MaterialDialog dialog = builder.show();
        View view = dialog.getCustomView();
        EditText etOldPassword = view.findViewById(R.id.et_old_password);
        EditText etNewPassword = view.findViewById(R.id.et_new_password);
        EditText etConfirm = view.findViewById(R.id.et_confirm);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageButton btnClose = view.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(view1 -> dialog.dismiss());
        btnConfirm.setOnClickListener(view1 -> {
            String oldPassword = etOldPassword.getText().toString();
            String newPassword = etNewPassword.getText().toString();
            String confirm = etConfirm.getText().toString();

            if (StringUtils.isEmpty(oldPassword)) {
                MainActivity.this.showToast("请输入旧密码");
            } else if (StringUtils.isEmpty(newPassword) || newPassword.length() < 6) {
                MainActivity.this.showToast("请输入新密码且密码长度不小于6位");
            } else if (StringUtils.isEmpty(confirm)) {
                MainActivity.this.showToast("请输入确认密码");
            } else if (!newPassword.equals(confirm)) {
                // On a mismatch both the new and the confirm fields are cleared so the pair is
                // typed again, while the old password is kept.
                MainActivity.this.showToast("两次密码输入不一致");
                etConfirm.setText("");
                etNewPassword.setText("");
            } else {
                // The request runs through the scheduler transformer with progress shown and is
                // disposed with the activity lifecycle. On error, the error's message becomes the
                // toast text and the dialog stays open.
                viewModel.changePassword(oldPassword, newPassword)
                        .compose(SchedulerTransformer.completableTransformer())
                        .compose(withProgressCompletable())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(() -> {
                            MainActivity.this.showToast("修改密码成功，请使用新密码登录");
                            dialog.dismiss();
                        }, throwable -> MainActivity.this.showToast(throwable.getMessage()));
            }
        });
    }

    @OnClick(R.id.civ_avatar)
    public void avatarClicked() {
        // Opens a non-cancelable dialog filled from the current user and the installed version
        // name, so version name 1.2.0 shows as V1.2.0. Its rows open the password or feedback
        // dialog, start an update check, or log out.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_user_info, false);
        builder.cancelable(false);
        MaterialDialog dialog = builder.show();
        View view = dialog.getCustomView();
        // This local view is the dialog's own avatar and shadows the bound header field of the
        // same name.
        CircleImageView civAvatar = view.findViewById(R.id.civ_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRole = view.findViewById(R.id.tv_role);
        RelativeLayout rlModifyPassword = view.findViewById(R.id.rl_modify_password);
        RelativeLayout rlFeedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rlUpdate = view.findViewById(R.id.rl_update);
        RelativeLayout rlLogout = view.findViewById(R.id.rl_logout);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        TextView tvVersion = view.findViewById(R.id.tv_version);

        btnClose.setOnClickListener(view1 -> dialog.dismiss());
        SCUser user = viewModel.getCurrentUser();
        tvName.setText(user.getName());
        tvRole.setText(user.getRoleName());
        tvVersion.setText("V" + AppUtils.getAppVersionName());
        GlideHelper.loadImage(this, user.getAvatar(), civAvatar);

        rlModifyPassword.setOnClickListener(view12 -> showChangePasswordDialog());
        rlFeedback.setOnClickListener(view13 -> showFeedbackDialog());
        // The update check runs only when storage permission is granted, and the progress shown
        // here is dismissed by whichever of the three listener callbacks fires.
        rlUpdate.setOnClickListener(view14 -> requestStoragePermission().subscribe(aBoolean -> {
            if (aBoolean) {
                showProgress();
                PgyerHelper.checkUpdateWithListener(MainActivity.this, new UpdateManagerListener() {
                    @Override
                    public void checkUpdateFailed(Exception e) {
                        dismissDialog();
                        MainActivity.this.showToast("检查更新异常，请稍后再试");
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        dismissDialog();
                        MainActivity.this.showToast("当前已是最新版本");
                    }

                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        dismissDialog();
                        // The remote version code string is parsed as an int and must be strictly
                        // greater than the installed code: a remote 12 against an installed 12
                        // shows nothing, while 13 starts the download dialog.
                        if (Integer.parseInt(appBean.getVersionCode()) > AppUtils.getAppVersionCode()) {
                            AllenVersionChecker builder = AllenVersionChecker.getInstance();
                            UIData uiData = UIData.create();
                            uiData.setTitle("版本更新");
                            uiData.setContent(appBean.getReleaseNote());
                            uiData.setDownloadUrl(appBean.getDownloadURL());
                            DownloadBuilder downloadBuilder = builder.downloadOnly(uiData);
                            downloadBuilder.setForceRedownload(true);
                            downloadBuilder.setOnCancelListener(() -> {
                            });
                            downloadBuilder.executeMission(MainActivity.this);
                        }
                    }
                });
            }
        }));

        // After confirmation the stored login is cleared before navigating to the login route, and
        // finish removes this activity so that back does not return to it.
        rlLogout.setOnClickListener(view15 -> showConfirmDialog("确认退出当前账号？", "确认退出", "点错了", (dialog1, which) -> {
            viewModel.clearLoginUser();
            navigateTo("/app/login");
            finish();
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When isHuawei() is false, only request code 1001 with RESULT_OK is handled, and
        // Matisse's paths are added. Otherwise, code 200 takes the path from cameraUri, code 2
        // resolves the returned Uri through MediaStore, and other codes are ignored.
        if (!OtherUtils.isHuawei()) { // 非华为手机处理Matisse选择的结果
            //RESULT_OK = -1
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                List<String> selectedUrls = Matisse.obtainPathResult(data);
                viewModel.addImageUrls(selectedUrls);
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            if (requestCode != 2) {
                if (requestCode == 200 && resultCode == RESULT_OK) {         // 请求码和返回码正确
                    try {
                        // cameraUri must already have been set by an EVENT_CAMERA_RETURN bus
                        // event. Any exception here, including one from a null cameraUri, is
                        // caught and printed, so no image is added.
                        imagePath = cameraUri.getPath();
                        List<String> selectedUrls = new ArrayList<>();
                        if (!TextUtils.isEmpty(imagePath)
                                && imagePath.contains("/images")
                                && imagePath.length() > 8) {
                            // For a path that contains /images and is longer than 8 characters,
                            // the first 7 characters are dropped, so '/abcdef/images/p.jpg'
                            // becomes '/images/p.jpg'.
                            imagePath = imagePath.substring(7, imagePath.length());// 对图片地址裁剪
                        }
                        // The path is added even when it is empty or was not trimmed.
                        selectedUrls.add(imagePath);
                        viewModel.addImageUrls(selectedUrls);
                        imageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // 查询所选图片的文件路径
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri,
                            filePathColumn, null, null, null);
                    // A null cursor, an empty result or a missing DATA column ends the handling
                    // without adding an image, and the cursor is closed on each return path after
                    // it was opened.
                    if (cursor == null) {
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (!cursor.moveToFirst() || columnIndex < 0) {
                        cursor.close();
                        return;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    List<String> selectedUrls = new ArrayList<>();
                    selectedUrls.add(picturePath);
                    viewModel.addImageUrls(selectedUrls);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view model is fetched before anything else because loadSchoolSchemes, loadAvatar and
        // the dialogs all read it.
        viewModel = getViewModel(MainViewModel.class);
        loadSchoolSchemes();

        // debug模式下不加载logo
        if (!BuildConfig.DEBUG) {
            // In release builds the previously chosen school is read as JSON from shared
            // preferences under this key; an empty string means none was stored, and the logo is
            // then left as the layout defines it.
            String jsonSelectedSchool = SPHelper.getString("smartclass.key.choice.school", "");
            if (!StringUtils.isEmpty(jsonSelectedSchool)) {
                SCSchool school =
                        FastJsonHelper.fromJson(jsonSelectedSchool, SCSchool.class);
                GlideHelper.loadImageWithOption(this, school.getSchoollogo(), ivTabLogo);
            }
        }

        this.loadAvatar();
        // The fragments are created before the update check, and initFragments shows the home
        // fragment first.
        this.initFragments();

        this.checkUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events are subscribed on every resume, including the first one right after onCreate,
        // and disposed again at onPause.
        this.subscribeBusEvents();
    }

    /**
     * Builds the feedback dialog around a 3-column image grid filled from the view model's image
     * URLs, passing 8 to the grid decoration. Each time the dialog opens it creates a new
     * imageAdapter, replacing the one that onActivityResult refreshes.
     */
    public void showFeedbackDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_feedback, false);
        builder.cancelable(false);
        MaterialDialog dialog = builder.show();
        View view = dialog.getCustomView();
        EditText etContent = view.findViewById(R.id.et_content);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        imageAdapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, viewModel.getImageUrls(), true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,
                3));
        recyclerView.addItemDecoration(
                new GridLayoutRightBottomItemDecoration(8));
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Tapping an item's delete icon removes that position from the view model's list and
            // redraws the grid.
            if (view1.getId() == R.id.item_iv_delete) {
                viewModel.removeImageUrl(position);
                adapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setOnItemClickListener((adapter, view12, position) -> {
            // Picking starts only on a tap of the last item and only while the list holds at most
            // 6 entries. The camera and storage permission requests are zipped, so both must be
            // granted.
            if (viewModel.isLastImageItem(position)
                    && viewModel.getImageUrls().size()
                    <= 6) {
                Observable.zip(
                        requestCameraPermission(),
                        requestStoragePermission(),
                        (CameraOk, StorageOk) -> CameraOk && StorageOk)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(allowed -> {
                            if (!allowed) {
                                return;
                            }
                            if (!OtherUtils.isHuawei()) {    // 非华为手机使用Matisse选择图片
                                // The picker limit is 6 minus the list size plus 1, so with 3
                                // entries up to 4 images can be chosen and with 6 entries only 1.
                                MatisseHelper.openPicker(MainActivity.this,
                                        6 - viewModel.getImageUrls().size() + 1);
                            } else {                         // 否则弹出选择对话框
                                TopUpImageActivityDialog.show(this);
                            }
                        });
            }
        });

        btnCancel.setOnClickListener(view1 -> dialog.dismiss());

        // Empty text is rejected. Otherwise publishWithImages sends the text with progress shown;
        // on success the grid is redrawn, the text is cleared and the dialog closes, and on
        // failure the dialog stays open with its text and images intact.
        btnSubmit.setOnClickListener(view1 -> {
            String content = etContent.getText().toString();
            if (StringUtils.isEmpty(content)) {
                showToast("请输入反馈的内容");
            } else {
                viewModel.publishWithImages(content)
                        .compose(SchedulerTransformer.observableTransformer())
                        .compose(withProgressObservable())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(result -> {
                            imageAdapter.notifyDataSetChanged();
                            etContent.setText("");
                            dialog.dismiss();
                            showToast("提交反馈成功，感谢您的支持");
                        }, throwable -> showToast("提交反馈失败，请稍后再试"));
            }
        });
    }

    /**
     * Greys the other tab buttons with their normal icons, marks the class tab maroon with its
     * selected icon, and then shows the class fragment. It is also called directly for
     * EVENT_SHOW_CLASS_NOTICE.
     */
    @OnClick(R.id.btn_tab_class)
    void tabClass() {
        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.Maroon, R.drawable.icon_tab_class_s);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
        this.setTabStyle(btnThermometry, R.color.DarkSlateGray, R.drawable.icon_tab_thermometry_n);

        this.showFragment(classManageFragment);
    }

    /**
     * Follows the same selection pattern for the school evaluation tab, but shows the fragment
     * before restyling the buttons.
     */
    @OnClick(R.id.btn_tab_evaluate)
    void tabEvaluate() {
        this.showFragment(schoolEvaluateFragment);

        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.Maroon, R.drawable.icon_tab_school_evaluate_s);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
        this.setTabStyle(btnThermometry, R.color.DarkSlateGray, R.drawable.icon_tab_thermometry_n);
    }

    /**
     * Shows the exam fragment and then marks the exam button as the selected one.
     */
    @OnClick(R.id.btn_tab_exam)
    void tabExam() {
        this.showFragment(this.examFragment);

        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.Maroon, R.drawable.icon_tab_exam_s);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
    }

    /**
     * Shows the growth fragment and then marks its button as the selected one.
     */
    @OnClick(R.id.btn_tab_growup)
    void tabGrowup() {
        this.showFragment(this.growupFragment);

        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.Maroon, R.drawable.icon_growup_s);
    }

    /**
     * When home is already the current fragment, only the buttons are restyled, because
     * showFragment returns early for the current fragment.
     */
    @OnClick(R.id.btn_tab_home)
    void tabHome() {
        this.showFragment(this.homeFragment);

        this.setTabStyle(btnTabHome, R.color.Maroon, R.drawable.icon_tab_home_s);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
        this.setTabStyle(btnThermometry, R.color.DarkSlateGray, R.drawable.icon_tab_thermometry_n);
    }

    /**
     * Also reached from EVENT_PUBLISH_HOMEWORK through onBusEvent.
     */
    @OnClick(R.id.btn_tab_homework)
    void tabHomework() {
        this.showFragment(this.homeworkFragment);

        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.DarkSlateGray, R.drawable.icon_tab_performance_n);
        this.setTabStyle(btnTabHomework, R.color.Maroon, R.drawable.icon_tab_homework_s);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
        this.setTabStyle(btnThermometry, R.color.DarkSlateGray, R.drawable.icon_tab_thermometry_n);
    }

    /**
     * The performance tab shows classEvaluateFragment, not schoolEvaluateFragment, and
     * EVENT_ENTRY_CLASS_EVALUATE_EVENT also lands here.
     */
    @OnClick(R.id.btn_tab_performance)
    void tabPerformance() {
        this.showFragment(this.classEvaluateFragment);

        this.setTabStyle(btnTabHome, R.color.DarkSlateGray, R.drawable.icon_tab_home_n);
        this.setTabStyle(btnTabClass, R.color.DarkSlateGray, R.drawable.icon_tab_class_n);
        this.setTabStyle(btnTabEvaluate, R.color.DarkSlateGray, R.drawable.icon_tab_school_evaluate_n);
        this.setTabStyle(btnTabPerformance, R.color.Maroon, R.drawable.icon_tab_performance_s);
        this.setTabStyle(btnTabHomework, R.color.DarkSlateGray, R.drawable.icon_tab_homework_n);
        this.setTabStyle(btnTabExam, R.color.DarkSlateGray, R.drawable.icon_tab_exam_n);
        this.setTabStyle(btnTabGrowup, R.color.DarkSlateGray, R.drawable.icon_growup_n);
        this.setTabStyle(btnThermometry, R.color.DarkSlateGray, R.drawable.icon_tab_thermometry_n);
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        if (event.getEvent() == BusEvent.Event.EVENT_SHOW_CLASS_NOTICE) {
            tabClass();
        } else if (event.getEvent() == BusEvent.Event.EVENT_ENTRY_CLASS_EVALUATE_EVENT) {
            tabPerformance();
        } else if (event.getEvent() == BusEvent.Event.EVENT_PUBLISH_HOMEWORK) {
            tabHomework();
        } else if (event.getEvent() == BusEvent.Event.EVENT_CAMERA_RETURN) {
            Uri data = (Uri) event.getData();
            if (data != null) {
                cameraUri = data;
            }
        }
    }

    private Drawable loadDrawable(int id) {
        // Bounds are set to the minimum size because setCompoundDrawables draws with the
        // drawable's own bounds, which would otherwise be empty and leave no visible icon.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        return drawable;
    }

    private void setTabTextColor(Button btn, int colorId) {
        btn.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Places the icon above the button text and clears the left, right and bottom drawable slots.
     */
    private void setTabIcon(Button btn, int resId) {
        Drawable drawable = this.loadDrawable(resId);
        btn.setCompoundDrawables(null, drawable, null, null);
    }

    private void setTabStyle(Button btn, int colorResId, int resId) {
        this.setTabTextColor(btn, colorResId);
        this.setTabIcon(btn, resId);
    }

    private void showFragment(Fragment target) {
        // Re-selecting the fragment that is already current returns before any transaction is
        // started.
        if (target == currentFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The very first call only adds the target. Later calls hide the current fragment, show
        // the target (a page hidden before it was replaced stays hidden otherwise) and end with
        // replace on the container, so each page is built again when its tab is chosen.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            transaction.show(target);

            transaction.replace(R.id.container, target);
        } else {
            transaction.add(R.id.container, target);
        }
        transaction.commit();

        // currentFragment is updated after commit, so the next call hides this fragment.
        currentFragment = target;
    }
}
