/*
 * Hooks Type3Fragment into the fragment component by overriding inject(), which the TypeFragment
 * base calls from onAttach.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type3Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type3Fragment's own fields, once.
 */
public abstract class Hilt_Type3Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type3Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // inject() runs from both onAttach overloads and again on re-attach; this flag limits
    // injectType3Fragment to the first of those calls.
    if (!injected) {
      injected = true;
      ((Type3Fragment_GeneratedInjector) generatedComponent()).injectType3Fragment(UnsafeCasts.<Type3Fragment>unsafeCast(this));
    }
  }
}
