// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.constants;

public final class HelperDefine {
  private HelperDefine() {
  }

  /** Whether purchases go to the store for real, or are only simulated for tests. */
  public enum OperationMode {
    OPERATION_MODE_PRODUCTION,
    OPERATION_MODE_TEST,
    OPERATION_MODE_TEST_FAILURE
  }
}
