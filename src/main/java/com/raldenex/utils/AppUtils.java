/*
 * A static holder of the Application, which every other method reads. init must run first, or the
 * getters hand back or dereference a null app.
 */
package com.raldenex.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Holds the Application, set once by the app's Application through init, and reads the app's
 * name and version from the package manager.
 */
public class AppUtils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName() {
        ApplicationInfo info = app.getApplicationInfo();
        // getApplicationLabel returns a CharSequence, and String.valueOf turns it into plain text.
        return String.valueOf(app.getPackageManager().getApplicationLabel(info));
    }

    /**
     * NameNotFoundException is turned into null, which getVersionName and getVersionCode map to ""
     * and 0.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
