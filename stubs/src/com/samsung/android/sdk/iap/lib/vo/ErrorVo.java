// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.vo;

/** Result code of a Samsung IAP call; 0 means no error. */
public class ErrorVo {
  private final int errorCode;
  private final String errorString;
  private final String errorDetailsString;

  public ErrorVo(int errorCode, String errorString, String errorDetailsString) {
    this.errorCode = errorCode;
    this.errorString = errorString;
    this.errorDetailsString = errorDetailsString;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorString() {
    return errorString;
  }

  public String getErrorDetailsString() {
    return errorDetailsString;
  }

  public String dump() {
    return "ErrorCode : " + errorCode + "\nErrorString : " + errorString
        + "\nErrorDetailsString : " + errorDetailsString;
  }
}
