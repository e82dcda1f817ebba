// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.vo;

public class PurchaseVo extends BaseVo {
  private String paymentId;
  private String purchaseId;
  private String purchaseDate;
  private String passThroughParam;

  public String getPaymentId() {
    return paymentId;
  }

  public String getPurchaseId() {
    return purchaseId;
  }

  public String getPurchaseDate() {
    return purchaseDate;
  }

  public String getPassThroughParam() {
    return passThroughParam;
  }

  @Override
  public String dump() {
    return super.dump() + "\nPaymentID : " + paymentId + "\nPurchaseId : " + purchaseId
        + "\nPurchaseDate : " + purchaseDate;
  }
}
