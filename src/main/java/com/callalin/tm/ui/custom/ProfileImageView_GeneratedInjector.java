/*
 * Declares a view-component entry point; passing a ProfileImageView to injectProfileImageView sets
 * that view's injected fields.
 */
package com.callalin.tm.ui.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileImageView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface ProfileImageView_GeneratedInjector {
  void injectProfileImageView(ProfileImageView profileImageView);
}
