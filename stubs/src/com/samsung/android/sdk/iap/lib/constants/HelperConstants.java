// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.constants;

public final class HelperConstants {
  /** Version of the IAP helper this stand-in takes the place of. */
  public static final String HELPER_VERSION = "6.1.0";

  private HelperConstants() {
  }
}
