/*
 * Registers TutorialAvartaViewModel with Hilt's view model lookup through two nested modules.
 * KeyModule adds the class name to the key set in the activity-retained component. BindsModule
 * binds the view model into a ViewModel map under that same name in the view model component.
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
    topLevelClass = TutorialAvartaViewModel.class
)
public final class TutorialAvartaViewModel_HiltModules {
  private TutorialAvartaViewModel_HiltModules() {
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

      // This string must equal the StringKey on binds below, or the key set and the map will no
      // longer name the same entry.
      return "com.callalin.tm.ui.viewmodel.tutorial.TutorialAvartaViewModel";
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
    @StringKey("com.callalin.tm.ui.viewmodel.tutorial.TutorialAvartaViewModel")
    public abstract ViewModel binds(TutorialAvartaViewModel vm);
  }
}
