package com.syvitor.smartclass;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvitor.smartclass.app.SCApplication;
import com.syvitor.smartclass.stubserver.SchoolServer;

import java.lang.reflect.Field;

/**
 * The host's part for tests: starts a fresh replacement school server, points the app's settings at it,
 * then lets the app start as it does on a device.
 */
public class TestApp extends SCApplication {
    public SchoolServer server;

    @Override
    public void onCreate() {
        try {
            server = new SchoolServer().start();
            // ARouter keeps its state in statics, which outlive one test's application here.
            for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.set(null, false);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("smartclass.baseUrl", server.getBaseUrl());
        System.setProperty("smartclass.pageUrl", server.getBaseUrl());
        super.onCreate();
    }
}
