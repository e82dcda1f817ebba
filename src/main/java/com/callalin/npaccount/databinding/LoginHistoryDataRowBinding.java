/*
 * Binds one login history entry to a row of three text views. mapBindings finds the root
 * LinearLayout and the date, device and country views once, and the NXPLoginHistory variable is
 * the only input. setLoginHistory stores the entry, marks bit 0x1 and requests a rebind;
 * executeBindings later copies the entry's date, device and country into the views. The entry is
 * read only at bind time and is not observed, so changes inside an entry reach the screen only
 * through another setLoginHistory or invalidateAll call.
 */
package com.callalin.npaccount.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callalin.npaccount.BR;
import com.callalin.npaccount.R;
import kr.co.callalin.toy.android.ui.auth.history.NXPLoginHistory;

/**
 * One recorded sign-in: when, from which device and from which country.
 */
public class LoginHistoryDataRowBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dateText, 1);
    sViewsWithIds.put(R.id.deviceText, 2);
    sViewsWithIds.put(R.id.countryText, 3);
  }

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView countryText;

  @Nullable
  protected NXPLoginHistory mLoginHistory;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginHistoryDataRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the size of the bindings array: the root at index 0 plus the three ids mapped in
    // the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoginHistoryDataRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are declared here, which is why onFieldChange has no cases and
    // always returns false.
    super(bindingComponent, root, 0);
    this.dateText = (TextView) bindings[1];
    this.deviceText = (TextView) bindings[2];
    this.countryText = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties the binding to its root view so that a later bind on the same view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any other id returns false, which tells a generic setVariable caller that this layout has no
    // such variable.
    if (BR.loginHistory == variableId) {
      setLoginHistory((NXPLoginHistory) variable);
      return true;
    }
    return false;
  }

  @Nullable
  public NXPLoginHistory getLoginHistory() {
    return mLoginHistory;
  }

  public void setLoginHistory(@Nullable NXPLoginHistory loginHistory) {
    this.mLoginHistory = loginHistory;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loginHistory);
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
      mDirtyFlags = 0;
    }
    // With a null entry the views keep whatever text they last showed, for example the text of an
    // earlier entry when the row view is reused.
    if (mLoginHistory == null) {
      return;
    }
    dateText.setText(mLoginHistory.getDate());
    deviceText.setText(mLoginHistory.getDevice());
    countryText.setText(mLoginHistory.getCountry());
  }

  @NonNull
  public static LoginHistoryDataRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nxp_login_history_data_row, root, attachToRoot);
  }

  @NonNull
  public static LoginHistoryDataRowBinding bind(@NonNull View view) {
    return (LoginHistoryDataRowBinding) bind(null, view, R.layout.nxp_login_history_data_row);
  }
}
