/*
 * Declares an entry point installed in Hilt's view component; calling injectBgmPlayerLayout with a
 * layout sets that layout's injected fields.
 */
package com.callalin.tm.ui.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BgmPlayerLayout.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface BgmPlayerLayout_GeneratedInjector {
  void injectBgmPlayerLayout(BgmPlayerLayout bgmPlayerLayout);
}
