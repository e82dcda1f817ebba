/*
 * Declares a fragment-component entry point; passing a TextGuideBottomSheet to
 * injectTextGuideBottomSheet sets that sheet's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextGuideBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TextGuideBottomSheet_GeneratedInjector {
  void injectTextGuideBottomSheet(TextGuideBottomSheet textGuideBottomSheet);
}
