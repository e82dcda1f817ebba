/*
 * Defines the single method Hilt_MiniGameActivity calls on the activity component to inject the
 * fields of a MiniGameActivity.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link MiniGameActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MiniGameActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MiniGameActivity_GeneratedInjector {
  void injectMiniGameActivity(MiniGameActivity miniGameActivity);
}
