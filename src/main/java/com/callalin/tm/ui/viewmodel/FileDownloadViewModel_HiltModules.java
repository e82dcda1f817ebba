/*
 * Registers FileDownloadViewModel with Hilt in two modules that must agree on one key, the class's
 * fully qualified name. BindsModule is installed in ViewModelComponent and puts the view model
 * into the ViewModel map under that string. KeyModule is installed in ActivityRetainedComponent
 * and adds the same string to the key set. If the class is renamed or moved, both literals must
 * change together, or a lookup by key will miss the binding.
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

/**
 * This is an internal implementation of the FileDownloadViewModel dependencies. Do not use this
 * directly.
 */
@OriginatingElement(
    topLevelClass = FileDownloadViewModel.class
)
public final class FileDownloadViewModel_HiltModules {
  private FileDownloadViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.FileDownloadViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FileDownloadViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.FileDownloadViewModel";
    }
  }
}
