/*
 * Reads facts about the running application: whether it is in the foreground, its label, and its
 * manifest meta-data. Both meta-data getters go through getMetaData. It turns a missing package, a
 * runtime failure or an absent meta-data block into null, and each getter then maps that null to
 * its own default, false or "".
 */
package com.callalin.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

/**
 * Application helpers of the older SDK code.
 */
public final class NXApplicationUtil {
    private NXApplicationUtil() {
    }

    /**
     * True while one of the application's processes is in the foreground.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // startsWith also counts the app's extra processes, such as "pkg:remote", as the app.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName != null && process.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The application's label.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and callers treat that
            // like a missing key.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A boolean manifest meta-data value; false when it is not set.
     */
    public static boolean getAppMetaDataTypeBoolean(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (metaData == null) {
            return false;
        }
        Object value = metaData.get(key);
        // Manifest values written as true or false arrive as Boolean. Any other kind, such as a
        // string resource, goes through parseBoolean, so "TRUE" gives true and "yes" or 1 give
        // false.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /**
     * A manifest meta-data value as text; "" when it is not set.
     */
    public static String getAppMetaDataTypeString(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        // Non-text values come back through toString, so an integer 5 becomes "5".
        // NXToyApplicationInfoUtil parses such text back into a number.
        return value == null ? "" : value.toString();
    }
}
