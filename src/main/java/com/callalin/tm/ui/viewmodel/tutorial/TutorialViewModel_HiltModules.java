/*
 * Registers TutorialViewModel with Hilt's view model lookup. KeyModule contributes the class name
 * to the key set in the activity-retained component, and BindsModule maps that same name to the
 * view model in the view model component.
 */
package com.callalin.tm.ui.viewmodel.tutorial;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TutorialViewModel.class
)
public final class TutorialViewModel_HiltModules {
  private TutorialViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This string must match the StringKey on binds exactly; a mismatch leaves a key with no map
      // entry, or a map entry with no key.
      return "com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel")
    public abstract ViewModel binds(TutorialViewModel vm);
  }
}
