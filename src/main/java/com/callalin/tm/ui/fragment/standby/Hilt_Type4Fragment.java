/*
 * Hooks Type4Fragment into the fragment component by overriding inject(), which the TypeFragment
 * base calls from onAttach.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type4Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type4Fragment's own fields, once.
 */
public abstract class Hilt_Type4Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type4Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // inject() is reached from both onAttach overloads and on every re-attach; the flag lets
    // injectType4Fragment run only the first time.
    if (!injected) {
      injected = true;
      ((Type4Fragment_GeneratedInjector) generatedComponent()).injectType4Fragment(UnsafeCasts.<Type4Fragment>unsafeCast(this));
    }
  }
}
