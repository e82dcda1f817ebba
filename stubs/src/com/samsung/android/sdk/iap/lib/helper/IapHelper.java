// Stand-in for the Samsung in-app purchase SDK (com.samsung.android.sdk.iap.lib, not served by any registry).
// No Galaxy Store is reachable here: product, payment and consume calls fail, nothing is owned ("not paid").
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.iap.lib.constants.HelperDefine;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

import java.util.ArrayList;

/**
 * The IAP helper. With no Galaxy Store to talk to, product, payment and consume requests answer
 * IAP_ERROR_INITIALIZATION (-1000) and the owned list is empty, so nothing is ever paid.
 */
public class IapHelper {
  public static final int IAP_ERROR_NONE = 0;
  public static final int IAP_ERROR_INITIALIZATION = -1000;

  private static IapHelper instance;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private HelperDefine.OperationMode operationMode =
      HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION;

  private IapHelper() {
  }

  public static synchronized IapHelper getInstance(Context context) {
    if (instance == null) {
      instance = new IapHelper();
    }
    return instance;
  }

  /**
   * The mode is stored but never read here, while in the Samsung SDK it decides whether purchases
   * are real or simulated test results.
   */
  public void setOperationMode(HelperDefine.OperationMode mode) {
    operationMode = mode;
  }

  public boolean getProductsDetails(String productIds, OnGetProductsDetailsListener listener) {
    mainHandler.post(() -> listener.onGetProducts(unavailable(), new ArrayList<>()));
    return true;
  }

  /**
   * No payment screen opens here, while the Samsung SDK launches the Galaxy Store payment
   * activity.
   */
  public boolean startPayment(String itemId, String passThroughParam,
      OnPaymentListener listener) {
    mainHandler.post(() -> listener.onPayment(unavailable(), null));
    return true;
  }

  /**
   * Reports IAP_ERROR_NONE, a success, without asking any store, while the Samsung SDK reads the
   * account's purchases from Galaxy Store.
   */
  public boolean getOwnedList(String productType, OnGetOwnedListListener listener) {
    mainHandler.post(() -> listener.onGetOwnedProducts(
        new ErrorVo(IAP_ERROR_NONE, "", ""), new ArrayList<>()));
    return true;
  }

  public boolean consumePurchasedItems(String purchaseIds,
      OnConsumePurchasedItemsListener listener) {
    mainHandler.post(() -> listener.onConsumePurchasedItems(unavailable(), new ArrayList<>()));
    return true;
  }

  private static ErrorVo unavailable() {
    return new ErrorVo(IAP_ERROR_INITIALIZATION, "Galaxy Store is not available.",
        "No Galaxy Store is installed on this device.");
  }
}
