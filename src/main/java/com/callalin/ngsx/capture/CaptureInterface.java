/*
 * Offers two capture paths: a native call that returns an int, and a copy of a SurfaceView into a
 * new ARGB_8888 bitmap sized to that view.
 */
package com.callalin.ngsx.capture;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.callalin.ngsx.capture.ViewCapturer;

public class CaptureInterface {

	public native int NgsXNativeDirectCapture();
	
	public int captureDirect() {
		return NgsXNativeDirectCapture();
	}
	
	public Bitmap captureView(SurfaceView view) {
		ViewCapturer vc = new ViewCapturer();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		vc.capture(view, bitmap);

		return bitmap;
	}
}
