/*
 * Wraps a window's existing Window.Callback and passes every callback through unchanged, but first
 * reads touch events and reports them to native code. A primary-pointer press sends the touch
 * point and readies a VelocityTracker. Each move feeds the tracker and sends position, velocity
 * and a count of finished gestures. A release or cancel recycles the tracker and raises that
 * count.
 */
package com.callalin.ngsx.touchevent;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class TouchEvent implements Window.Callback {
	
	private Window.Callback wrappedCallback;
	/**
	 * Starts at 0 and goes with each drag report, so moves in the third gesture carry 2.
	 */
	private int count_event_up = 0;
	/**
	 * Live only between a press and its release or cancel; while it is null, moves are not
	 * reported.
	 */
	private VelocityTracker mVelocityTracker = null;

	private native void NgsXNativeSetTouchPosition(float x, float y);
	private native void NgsXNativeSetDragPosition(float x, float y, float vx, float vy, int up);

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		return wrappedCallback.dispatchGenericMotionEvent(event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return wrappedCallback.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return wrappedCallback.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(
			AccessibilityEvent event) {
		return wrappedCallback.dispatchPopulateAccessibilityEvent(event);
	}

	/**
	 * getAction() is compared with whole constants, so secondary-pointer actions, which carry a
	 * pointer index in their upper bits, match none of the three checks and are only forwarded.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
			}
			else {
				// A tracker left from a gesture that never saw release or cancel is cleared, so
				// old movement does not skew the new velocity.
				mVelocityTracker.clear();
			}
		    
		    NgsXNativeSetTouchPosition(event.getX(), event.getY());
		}
		
		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			if(mVelocityTracker != null) {
				mVelocityTracker.addMovement(event);
				// A unit of 1 gives pixels per millisecond: a finger moving 500 px in 250 ms
				// reports 2.0.
				mVelocityTracker.computeCurrentVelocity(1 );
				
				NgsXNativeSetDragPosition(event.getX(), event.getY(), mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity(), count_event_up);
			}
		}
		if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if(mVelocityTracker != null) {
				// Nulling the field right after recycling keeps a later move from using a pooled
				// tracker.
				mVelocityTracker.recycle();
				mVelocityTracker = null;
				
				// Raised only when a tracker was live, so a release with no press seen leaves the
				// count unchanged.
				count_event_up ++;
			}
		}
		
		// Forwarded after native reporting whatever the action, so the window's own handling still
		// runs.
		return wrappedCallback.dispatchTouchEvent(event);
	}
	
	
	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return wrappedCallback.dispatchTrackballEvent(event);
	}

	@Override
	public void onActionModeFinished(ActionMode mode) {
		wrappedCallback.onActionModeFinished(mode);

	}

	@Override
	public void onActionModeStarted(ActionMode mode) {
		wrappedCallback.onActionModeStarted(mode);
	}

	@Override
	public void onAttachedToWindow() {
		wrappedCallback.onAttachedToWindow();

	}

	@Override
	public void onContentChanged() {
		wrappedCallback.onContentChanged();
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return wrappedCallback.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return wrappedCallback.onCreatePanelView(featureId);
	}

	@Override
	public void onDetachedFromWindow() {
		wrappedCallback.onDetachedFromWindow();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return wrappedCallback.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return wrappedCallback.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		wrappedCallback.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return wrappedCallback.onPreparePanel(featureId, view, menu);
	}

	@Override
	public boolean onSearchRequested() {
		return wrappedCallback.onSearchRequested();
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		wrappedCallback.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		wrappedCallback.onWindowFocusChanged(hasFocus);
	}
	
	
	
	/**
	 * Lint's new-API check is silenced because this callback exists only on newer platform levels.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return wrappedCallback.onSearchRequested(searchEvent);
	}

	@SuppressLint("NewApi")
	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return wrappedCallback.onWindowStartingActionMode(callback, type);
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return wrappedCallback.onWindowStartingActionMode(callback);
	}

	@SuppressLint("NewApi")
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		wrappedCallback.onPointerCaptureChanged(hasCapture);
		
	}

	@SuppressLint("NewApi")
	@Override
	public void onProvideKeyboardShortcuts(
			List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
		wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
	}

	/**
	 * The callback is stored unchecked; a null here makes the first forwarded call throw.
	 */
	public TouchEvent(Window.Callback wrappedCallback) {
		this.wrappedCallback = wrappedCallback;
	}

}
