/*
 * Replaces the TypeFragment base's inject hook so that Type2Fragment is injected through
 * injectType2Fragment on the fragment component.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type2Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type2Fragment's own fields, once.
 */
public abstract class Hilt_Type2Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type2Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject() during one attach, and a re-attach calls it again, so
    // the flag lets injection happen just once.
    if (!injected) {
      injected = true;
      ((Type2Fragment_GeneratedInjector) generatedComponent()).injectType2Fragment(UnsafeCasts.<Type2Fragment>unsafeCast(this));
    }
  }
}
