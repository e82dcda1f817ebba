/*
 * Gives Type7Fragment its own injection step by overriding inject(), which the TypeFragment base
 * runs from onAttach.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type7Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type7Fragment's own fields, once.
 */
public abstract class Hilt_Type7Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type7Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // Each attach calls inject() through both onAttach overloads, and re-attaching calls it again;
    // the flag lets injectType7Fragment run once.
    if (!injected) {
      injected = true;
      ((Type7Fragment_GeneratedInjector) generatedComponent()).injectType7Fragment(UnsafeCasts.<Type7Fragment>unsafeCast(this));
    }
  }
}
