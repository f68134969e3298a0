/*
 * Returns the app's versionName from the package manager, or an empty string when the package
 * lookup throws NameNotFoundException.
 */
package com.lantemex.wajm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
