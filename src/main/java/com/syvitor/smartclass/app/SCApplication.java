package com.syvitor.smartclass.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvitor.smartclass.common.Constant;
import com.syvitor.smartclass.inject.DaggerAppComponent;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pgyersdk.crash.PgyCrashManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.lang.reflect.Method;

/**
 * Application that sets up injection, libraries and file locations once per process.
 */
public class SCApplication extends Application implements HasActivityInjector {

    DispatchingAndroidInjector<Activity> activityInjector;
    /**
     * Set in onCreate, so it is null until then.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        // Injection comes first so activityInjector is set before any activity asks for it.
        DaggerAppComponent.create().inject(this);

        initLibraries();

        initEnvironment();
    }

    private void initEnvironment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the VM policy with an empty one from Android N on, which turns off file URI
            // exposure checks.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        FileUtils.createOrExistsDir(Constant.attachmentPath);
    }

    /**
     * 初始化第三方库
     */
    private void initLibraries() {
        // ARouter初始化
        if (isDebug()) {
            // These must be called before init to take effect.
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteIndexes();
        ARouter.init(this);

        // Logger初始化
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Logs pass only when isDebug returns true; as written it returns false, so
                // nothing is logged.
                return isDebug();
            }
        });

        Utils.init(this);

        // PgyCrashManager初始化
        PgyCrashManager.register();
    }

    /**
     * ARouter finds the generated route indexes either by scanning the installed APK's dex files or
     * through the LogisticsCenter.register(String) calls that its gradle plugin (arouter-register)
     * writes into the library at build time. This build has no such plugin, and where there is no
     * dex (JVM tests) the scan finds nothing, so the indexes are registered here the way the
     * plugin does it, before init. A scan that does find them later only puts the same entries
     * again.
     */
    private static final String[] ROUTE_INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static void registerRouteIndexes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_INDEXES) {
                register.invoke(null, className);
            }
        } catch (Exception e) {
            // Left to ARouter's own dex scan in init.
            e.printStackTrace();
        }
    }

    private boolean isDebug() {
        return false;
    }
}
