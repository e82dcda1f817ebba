/*
 * Static activity helpers: a check that an activity is still live, a lookup of the app's launcher
 * activity, and one main-thread Handler that is built on first use and shared by callers such as
 * NXToastUtil.
 */
package com.callalin.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Activity helpers of the older SDK code.
 */
public final class NXActivityUtil {
    /**
     * Created on the first getMainHandler call and then reused. It is bound to the main looper, so
     * anything posted to it runs on the UI thread.
     */
    private static Handler mainHandler;

    private NXActivityUtil() {
    }

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    public static boolean isNotRunningActivity(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Class name of the application's launcher activity; null when it has none.
     */
    public static String getLauncherActivityName(Context context) {
        // The MAIN/LAUNCHER query is limited to this package, so only the app's own entry activity
        // can match.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : info.activityInfo.name;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
