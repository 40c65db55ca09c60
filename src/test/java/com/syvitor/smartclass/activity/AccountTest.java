/*
 * Tests the rows of the account dialog opened from the main window: changing the password, sending
 * feedback with photos, checking for updates, and logging out. Each test signs in, opens a row
 * through openFromAccountDialog and works the dialog's views. It then checks toasts through
 * latestToast, and checks what the school server's store or the saved preferences kept.
 * PgyStandInServer holds static state set by publish and fail, and resetUpdateService clears it
 * after each test.
 */
package com.syvitor.smartclass.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.pgyersdk.update.PgyStandInServer;
import com.pgyersdk.update.javabean.AppBean;
import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.SPHelper;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends MainWindowCase {

    /**
     * Base64 text whose decoded bytes are written as the content of each picked photo file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @After
    public void resetUpdateService() {
        // PgyStandInServer keeps its configuration in statics, so without this reset a published
        // app or a failure would carry over into the next test.
        PgyStandInServer.reset();
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Fills the three fields and clears the toast history, so that latestToast can only return
     * this click's toast. It then clicks confirm and waits for a toast. The wait covers both
     * checks made at once and the server's later answer.
     */
    private String confirmPassword(View dialog, String old, String neu, String confirm) {
        type(dialog, R.id.et_old_password, old);
        type(dialog, R.id.et_new_password, neu);
        type(dialog, R.id.et_confirm, confirm);
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> latestToast() != null);
        return latestToast();
    }

    @Test
    public void changePasswordChecksThenStoresTheNewOne() {
        MainActivity main = signIn();
        View dialog = openFromAccountDialog(main, R.id.rl_modify_password);
        // Checks run in this order: a missing old password, then a new one under 6 characters
        // (65432 has 5), then a missing confirmation, then a mismatch.
        assertEquals("请输入旧密码", confirmPassword(dialog, "", "654321", "654321"));
        assertEquals("请输入新密码且密码长度不小于6位", confirmPassword(dialog, "123456", "65432", "65432"));
        assertEquals("请输入确认密码", confirmPassword(dialog, "123456", "654321", ""));
        assertEquals("两次密码输入不一致", confirmPassword(dialog, "123456", "654321", "654320"));
        // After a mismatch the form empties the new password field.
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_new_password)).getText().toString());
        // A wrong old password passes the local checks and is refused by the server, whose message
        // is shown.
        assertEquals("原密码错误", confirmPassword(dialog, "111111", "654321", "654321"));

        assertEquals("修改密码成功，请使用新密码登录", confirmPassword(dialog, "123456", "654321", "654321"));
        // The server keeps characters 8 to 23 of the password's MD5 hex, lowercased, which is the
        // middle 16 of the 32 digits. It keeps them for user t1, the account signIn uses.
        assertEquals(EncryptUtils.encryptMD5ToString("654321").substring(8, 24).toLowerCase(),
                server().getStore().user("t1").getString("password"));
        // The sign-in form now remembers the new password, and it signs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in form comes filled with the new password rather than the old one.
        assertEquals("654321", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
        // Signing in with the new password reaches the main window.
        signIn("teacher01", "654321");
    }

    @Test
    public void feedbackWithPhotosIsKeptByTheServer() throws IOException {
        MainActivity main = signIn();
        View dialog = openFromAccountDialog(main, R.id.rl_feedback);
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        // Before any pick, the grid holds only the add tile.
        idleUntil(() -> grid.getChildCount() == 1);
        // The add tile opens the picker; the picked photo comes back through the activity result.
        grid.getChildAt(0).performClick();
        // The picker is started for a result, and its intent is kept so the result can be
        // answered.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Base64 flag 0 is Base64.DEFAULT.
                out.write(android.util.Base64.decode(PNG, 0));
            }
            picked.add(photo.getPath());
        }
        // Hands both paths back under Matisse's selection extra, as the picker would.
        shadowOf(main).receiveResult(picker, MainActivity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // Three children: the two photos and the add tile.
        idleUntil(() -> grid.getChildCount() == 3);
        // Deletes the first photo (a.png), so only b.png should be uploaded.
        grid.getChildAt(0).findViewById(R.id.item_iv_delete).performClick();
        idleUntil(() -> grid.getChildCount() == 2);

        dialog.findViewById(R.id.btn_submit).performClick();
        // An empty content is refused at once, before any request, so no wait is needed.
        assertEquals("请输入反馈的内容", latestToast());
        type(dialog, R.id.et_content, "希望增加导出功能");
        dialog.findViewById(R.id.btn_submit).performClick();
        // Upload and submission are asynchronous, so the test waits for the success toast.
        idleUntil(() -> "提交反馈成功，感谢您的支持".equals(latestToast()));
        List<JSONObject> kept = server().getStore().feedback();
        assertEquals(1, kept.size());
        assertEquals("t1", kept.get(0).getString("userid"));
        assertEquals("希望增加导出功能", kept.get(0).getString("content"));
        String url = kept.get(0).getJSONArray("images").getJSONObject(0).getString("url");
        assertEquals(1, kept.get(0).getJSONArray("images").size());
        // Only one file exists outside the seed/ prefix, which shows that the deleted photo was
        // never uploaded.
        assertEquals(1, server().getStore().files.keySet().stream().filter(k -> !k.startsWith("seed/")).count());
        // The kept URL has the form baseUrl + "files/<id>/b.png".
        assertTrue(url, url.startsWith(server().getBaseUrl() + "files/") && url.endsWith("/b.png"));
    }

    @Test
    public void checkForUpdatesTellsWhenNoneAndOffersANewerOne() {
        MainActivity main = signIn();
        openFromAccountDialog(main, R.id.rl_update);
        // With nothing published, the check reports that the app is up to date.
        idleUntil(() -> "当前已是最新版本".equals(latestToast()));
        // The next check throws, which must produce the error toast rather than a crash.
        PgyStandInServer.fail(new IllegalStateException("offline"));
        openFromAccountDialog(main, R.id.rl_update);
        idleUntil(() -> "检查更新异常，请稍后再试".equals(latestToast()));

        // A published AppBean makes the next check offer it in an alert dialog. The dialog's title
        // is the update heading, and its message is the release notes.
        PgyStandInServer.publish(new AppBean("2", "修复问题", server().getBaseUrl() + "files/seed/app.apk"));
        openFromAccountDialog(main, R.id.rl_update);
        // The check is asynchronous, so the test waits for the alert to exist before reading it.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("版本更新", shadowOf(update).getTitle().toString());
        assertEquals("修复问题", shadowOf(update).getMessage().toString());
    }

    @Test
    public void logoutClearsTheSavedUserAndOpensSignIn() {
        // The first start after installing passes through the school choice.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing is saved yet, so the splash goes to the school choice first.
        follow(ChoiceSchoolActivity.class);
        MainActivity main = signIn();
        // Signing in stores the user under smartclass.key.loginuser.
        assertFalse(SPHelper.getString("smartclass.key.loginuser", "").isEmpty());
        openFromAccountDialog(main, R.id.rl_logout);
        // Accepts the logout confirmation.
        confirm();
        follow(LoginActivity.class);
        assertEquals("", SPHelper.getString("smartclass.key.loginuser", ""));
        // Logging out finishes the main window, so it cannot be reached with Back.
        assertTrue(main.isFinishing());
        // Started again from the launcher, the app asks for a sign-in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With the saved user cleared, the splash leads to sign-in instead of the main window.
        follow(LoginActivity.class);
    }
}
