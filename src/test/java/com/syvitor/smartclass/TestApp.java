package com.syvitor.smartclass;

import android.Manifest;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.syvitor.smartclass.app.SCApplication;
import com.syvitor.smartclass.common.rxjava.RxBus;
import butterknife.internal.DebouncingOnClickListener;
import com.syvitor.smartclass.stubserver.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * The host's part for tests: starts a fresh replacement school server, points the app's settings at it,
 * then lets the app start as it does on a device.
 */
public class TestApp extends SCApplication {
    /**
     * Created once, when the class is loaded, so every test's application gets the same directory.
     */
    private static final Path EXTERNAL_STORAGE = createExternalStorage();

    /**
     * A new server is made on each onCreate, so no test sees another test's data.
     */
    public SchoolServer server;

    private static Path createExternalStorage() {
        try {
            Path dir = Files.createTempDirectory("sdcard");
            dir.toFile().deleteOnExit();
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        try {
            // Started before the address properties below are set, because they read its base URL.
            server = new SchoolServer().start();
            // ARouter keeps its state in statics, which outlive one test's application here.
            for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                // The flag is cleared on both the facade and the inner class, so the next init is
                // not treated as already done.
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.set(null, false);
            }
            // ButterKnife drops clicks until its static flag is reset by a posted task, which a test may end before.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // Screens of an earlier test would still listen on the app's event bus.
            Field bus = RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            // utilcode caches its preference stores, and with them the previous test's files.
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set before super.onCreate so that the app's start already uses this server. Both keys
        // take the same base URL.
        System.setProperty("smartclass.baseUrl", server.getBaseUrl());
        System.setProperty("smartclass.pageUrl", server.getBaseUrl());
        // The user has granted what the app asks for.
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A device with its external storage mounted, at one place for the whole run (the app keeps its path in a
        // constant).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Set before super.onCreate, which runs the app's own start.
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL_STORAGE);
        // Runs only after all static state is reset and the environment is prepared.
        super.onCreate();
        // Robolectric does not start the manifest's content providers; okdownload takes its context from its own.
        Robolectric.setupContentProvider(OkDownloadProvider.class, getPackageName() + ".com.liulishuo.okdownload");
    }
}
