/*
 * Overrides the TypeFragment base's inject hook so that Type5Fragment is injected through
 * injectType5Fragment on the fragment component.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type5Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type5Fragment's own fields, once.
 */
public abstract class Hilt_Type5Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type5Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // A single attach calls inject() through both onAttach overloads, and re-attaching calls it
    // again; the flag keeps only the first call.
    if (!injected) {
      injected = true;
      ((Type5Fragment_GeneratedInjector) generatedComponent()).injectType5Fragment(UnsafeCasts.<Type5Fragment>unsafeCast(this));
    }
  }
}
