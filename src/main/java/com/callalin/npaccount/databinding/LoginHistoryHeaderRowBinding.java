/*
 * Binds the header row of the login history list, where headerText inside a root LinearLayout
 * displays the title variable. The constructor maps both views through mapBindings and marks
 * everything dirty. setTitle and setVariable(BR.title, ...) store a new title and request a
 * rebind, and executeBindings, run later by the base class, copies the title into headerText. No
 * observable fields are registered, so only these setters and invalidateAll update the header.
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
import java.lang.String;

/**
 * The header row of the login history list.
 */
public class LoginHistoryHeaderRowBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Gives headerText index 1 in the bindings array; index 0 is reserved for the root.
    sViewsWithIds.put(R.id.headerText, 1);
  }

  @NonNull
  public final TextView headerText;

  @Nullable
  protected String mTitle;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginHistoryHeaderRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoginHistoryHeaderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.headerText = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind, so the header is written once even if no title is ever set. With
    // a null title it shows empty text.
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
    // Returns true only for BR.title, which is how a caller learns that the variable belongs to
    // this layout.
    if (BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners for BR.title hear of the change at once. headerText changes only when the rebind
    // requested next runs.
    notifyPropertyChanged(BR.title);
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
    headerText.setText(mTitle);
  }

  @NonNull
  public static LoginHistoryHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nxp_login_history_header_row, root, attachToRoot);
  }

  @NonNull
  public static LoginHistoryHeaderRowBinding bind(@NonNull View view) {
    return (LoginHistoryHeaderRowBinding) bind(null, view, R.layout.nxp_login_history_header_row);
  }
}
