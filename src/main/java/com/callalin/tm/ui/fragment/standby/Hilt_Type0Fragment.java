/*
 * Overrides the TypeFragment base's inject hook so that Type0Fragment is injected through
 * injectType0Fragment on the fragment component.
 */
package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Type0Fragment. TypeFragment already holds the fragment component and calls inject() from
 * onAttach; this class only injects Type0Fragment's own fields, once.
 */
public abstract class Hilt_Type0Fragment extends TypeFragment {
  private boolean injected = false;

  Hilt_Type0Fragment() {
    super();
  }

  @Override
  protected void inject() {
    // onAttach(Context) reaches inject() twice, once through onAttach(Activity), and a re-attach
    // calls it again; the flag keeps only the first call.
    if (!injected) {
      injected = true;
      ((Type0Fragment_GeneratedInjector) generatedComponent()).injectType0Fragment(UnsafeCasts.<Type0Fragment>unsafeCast(this));
    }
  }
}
