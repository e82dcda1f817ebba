package com.callalin.tm.ui.fragment.minigame;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so MiniGameJrBalrogFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = MiniGameJrBalrogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MiniGameJrBalrogFragment_GeneratedInjector {
  void injectMiniGameJrBalrogFragment(MiniGameJrBalrogFragment miniGameJrBalrogFragment);
}
