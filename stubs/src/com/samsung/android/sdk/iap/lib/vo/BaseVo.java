// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.vo;

/** Fields shared by products and purchases. The stand-in never fills one. */
public class BaseVo {
  private String itemId;
  private String itemName;
  private Double itemPrice = 0.0;
  private String itemPriceString;
  private String currencyCode;
  private String itemDesc;
  private String type;
  private String jsonString;

  public String getItemId() {
    return itemId;
  }

  public String getItemName() {
    return itemName;
  }

  public Double getItemPrice() {
    return itemPrice;
  }

  public String getItemPriceString() {
    return itemPriceString;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getItemDesc() {
    return itemDesc;
  }

  public String getType() {
    return type;
  }

  public String getJsonString() {
    return jsonString;
  }

  public String dump() {
    return "ItemId : " + itemId + "\nItemName : " + itemName + "\nItemPrice : " + itemPrice
        + "\nItemPriceString : " + itemPriceString + "\nCurrencyCode : " + currencyCode
        + "\nType : " + type;
  }
}
