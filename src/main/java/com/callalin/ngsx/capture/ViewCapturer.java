/*
 * Runs a PixelCopy request on a short-lived HandlerThread. The calling thread blocks until the
 * callback fires or a second passes, then learns whether the copy succeeded.
 */
package com.callalin.ngsx.capture;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Copies what a SurfaceView shows into a bitmap of the same size.
 */
public class ViewCapturer {
    private static final long TIMEOUT_MILLIS = 1000L;

    /**
     * Fills the bitmap with the view's current frame; false when the copy failed or timed out
     * (or the system is older than Android 7.0, which has no PixelCopy).
     */
    public boolean capture(SurfaceView view, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        // A fresh thread for each call delivers the callback, so the callback arrives even while
        // this thread waits in await.
        HandlerThread thread = new HandlerThread("ViewCapturer");
        thread.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            AtomicBoolean success = new AtomicBoolean(false);
            PixelCopy.request(view, bitmap, result -> {
                success.set(result == PixelCopy.SUCCESS);
                done.countDown();
            }, new Handler(thread.getLooper()));
            // The await result is ignored: on timeout success is still false, so false is
            // returned.
            done.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return success.get();
        } catch (InterruptedException | IllegalArgumentException e) {
            return false;
        } finally {
            // Stops the thread's looper after pending messages finish, so the thread does not
            // outlive the call.
            thread.quitSafely();
        }
    }
}
