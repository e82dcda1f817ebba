/*
 * Adds CharacterStandbyFragment's own injection to the TypeFragment base by overriding the inject
 * hook that runs from onAttach.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CharacterStandbyFragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects CharacterStandbyFragment's own fields, once.
 */
public abstract class Hilt_CharacterStandbyFragment extends TypeFragment {
  private boolean injected = false;

  Hilt_CharacterStandbyFragment() {
    super();
  }

  @Override
  protected void inject() {
    // On one attach, inject() is reached from both onAttach overloads, so the flag lets
    // injectCharacterStandbyFragment run only the first time.
    if (!injected) {
      injected = true;
      ((CharacterStandbyFragment_GeneratedInjector) generatedComponent()).injectCharacterStandbyFragment(UnsafeCasts.<CharacterStandbyFragment>unsafeCast(this));
    }
  }
}
