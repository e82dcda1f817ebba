/*
 * Registers BackgroundPreviewViewModel with Hilt's ViewModel lookup in two parts. KeyModule puts
 * the class-name key into a set in the activity-retained component. BindsModule maps that key to
 * the ViewModel in the ViewModel component.
 */
package com.callalin.tm.ui.viewmodel;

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
    topLevelClass = BackgroundPreviewViewModel.class
)
public final class BackgroundPreviewViewModel_HiltModules {
  private BackgroundPreviewViewModel_HiltModules() {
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
      // Must equal the StringKey in BindsModule exactly, because the key set and the ViewModel map
      // are matched on this string.
      return "com.callalin.tm.ui.viewmodel.BackgroundPreviewViewModel";
    }
  }

  /**
   * Abstract because binds has no body: it only declares that BackgroundPreviewViewModel is
   * offered as a ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The HiltViewModelMap qualifier puts this entry in Hilt's ViewModel map rather than in a
     * plain Map of ViewModels.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.BackgroundPreviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BackgroundPreviewViewModel vm);
  }
}
