/*
 * Gives Type6Fragment its own injection step by overriding inject(), which the TypeFragment base
 * runs from onAttach.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type6Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type6Fragment's own fields, once.
 */
public abstract class Hilt_Type6Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type6Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // inject() is called from both onAttach overloads and on re-attach, so this flag makes
    // injectType6Fragment run only once per instance.
    if (!injected) {
      injected = true;
      ((Type6Fragment_GeneratedInjector) generatedComponent()).injectType6Fragment(UnsafeCasts.<Type6Fragment>unsafeCast(this));
    }
  }
}
