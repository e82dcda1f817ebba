/*
 * Shows toasts with the application context. Toast needs a looper thread, so calls made off the
 * main thread are posted to NXActivityUtil's shared main handler.
 */
package com.callalin.core.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast from any thread.
 */
public final class NXToastUtil {
    private NXToastUtil() {
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(final Context context, final String message, final int duration) {
        // A null context or message is dropped silently.
        if (context == null || message == null) {
            return;
        }
        Runnable showToast = () -> Toast.makeText(context.getApplicationContext(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            NXActivityUtil.getMainHandler().post(showToast);
        }
    }
}
