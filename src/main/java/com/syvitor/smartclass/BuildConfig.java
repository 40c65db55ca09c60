package com.syvitor.smartclass;

/**
 * Build constants of the app, matching src/main/AndroidManifest.xml (package, versionCode,
 * versionName).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syvitor.smartclass";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
