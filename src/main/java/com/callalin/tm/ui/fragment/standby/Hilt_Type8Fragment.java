/*
 * Replaces the TypeFragment base's inject hook so that Type8Fragment is injected through
 * injectType8Fragment on the fragment component.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type8Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type8Fragment's own fields, once.
 */
public abstract class Hilt_Type8Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type8Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // inject() runs from both onAttach overloads and from any re-attach; the flag lets only the
    // first call inject.
    if (!injected) {
      injected = true;
      ((Type8Fragment_GeneratedInjector) generatedComponent()).injectType8Fragment(UnsafeCasts.<Type8Fragment>unsafeCast(this));
    }
  }
}
