/*
 * Connects the login history alert layout to a single string variable. The constructor looks up
 * the root LinearLayout, a message TextView and two buttons once, and the only bound value, the
 * alert type string, is written into the message text. Setting the variable marks dirty bit 0x1
 * and asks for a rebind; the scheduled executeBindings then clears the flags and copies the string
 * into messageText. No binding touches the buttons, so the caller wires them up. Instances come
 * from inflate for a new view, or from bind for a view already inflated from the same layout.
 */
package com.callalin.npaccount.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callalin.npaccount.BR;
import com.callalin.npaccount.R;
import java.lang.String;

/**
 * Asks whether sign-ins may be recorded for the login history, with agree and disagree buttons.
 */
public class LoginHistoryAlertViewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 3 of the bindings array come from these entries. Index 0 is always the root, so
    // mapBindings is asked for an array of 4.
    sViewsWithIds.put(R.id.messageText, 1);
    sViewsWithIds.put(R.id.agreeButton, 2);
    sViewsWithIds.put(R.id.disagreeButton, 3);
  }

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button disagreeButton;

  @Nullable
  protected String mLoginHistoryAlertType;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginHistoryAlertViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoginHistoryAlertViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.messageText = (TextView) bindings[1];
    this.agreeButton = (Button) bindings[2];
    this.disagreeButton = (Button) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the variable dirty so that the first pass shows whatever string was set by then, or
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 - 1 = 0x1, which is exactly the one variable bit, because there are no observed
      // fields.
      mDirtyFlags = 0x2L - 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.loginHistoryAlertType == variableId) {
      setLoginHistoryAlertType((String) variable);
      return true;
    }
    return false;
  }

  @Nullable
  public String getLoginHistoryAlertType() {
    return mLoginHistoryAlertType;
  }

  public void setLoginHistoryAlertType(@Nullable String loginHistoryAlertType) {
    this.mLoginHistoryAlertType = loginHistoryAlertType;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loginHistoryAlertType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {

    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before binding, so a setLoginHistoryAlertType call made during this
      // pass sets the bit again and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    messageText.setText(mLoginHistoryAlertType);
  }

  @NonNull
  public static LoginHistoryAlertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nxp_login_history_alert_view, root, attachToRoot);
  }

  @NonNull
  public static LoginHistoryAlertViewBinding bind(@NonNull View view) {
    return (LoginHistoryAlertViewBinding) bind(null, view, R.layout.nxp_login_history_alert_view);
  }
}
