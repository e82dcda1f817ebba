package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so CharacterStandbyFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = CharacterStandbyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CharacterStandbyFragment_GeneratedInjector {
  void injectCharacterStandbyFragment(CharacterStandbyFragment characterStandbyFragment);
}
