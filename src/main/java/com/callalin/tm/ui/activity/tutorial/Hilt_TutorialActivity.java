/*
 * Injects the tutorial activity's dependencies once a context is available. The constructor
 * registers a listener that calls inject, and inject gets the activity's component and passes the
 * activity to its tutorial injector.
 */
package com.callalin.tm.ui.activity.tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_TutorialActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TutorialActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag makes inject run at most once per instance, so any later call, from the
        // listener or elsewhere, does nothing.
        if (!this.injected) {
            this.injected = true;
            ((TutorialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTutorialActivity((TutorialActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
