/*
 * Provides a GLSurfaceView that listens to its own touches but returns false for every event, so
 * the view's normal touch handling still runs after the listener.
 */
package io.lorralor.sdk.sectionsurvey.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * GLSurfaceView that registers itself as its own touch listener without consuming touches.
 */
public class TouchableGLSurfaceView extends GLSurfaceView implements View.OnTouchListener {
    public TouchableGLSurfaceView(Context context) {
        // Delegates with null attributes so that both constructors register the listener.
        this(context, null);
    }

    public TouchableGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, pointer-down and up break out of the switch, and every other action returns at
        // once, yet each path ends in false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }
        return false;
    }
}
