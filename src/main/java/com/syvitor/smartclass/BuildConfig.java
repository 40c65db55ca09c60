package com.syvitor.smartclass;

/**
 * Build constants of the app that the code reads; VERSION_NAME matches the versionName in
 * src/main/AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
}
