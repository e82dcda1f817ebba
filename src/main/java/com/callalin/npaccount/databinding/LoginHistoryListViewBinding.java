/*
 * Holds the views of the login history list layout: a root FrameLayout and the loginHistoryList
 * RecyclerView, both found once by mapBindings. The layout declares no variables and no observable
 * fields. So setVariable rejects every id, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flags. Filling the list is left to whoever takes
 * loginHistoryList from this binding, for example by giving it an adapter.
 */
package com.callalin.npaccount.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.callalin.npaccount.R;

/**
 * The list of recent sign-ins.
 */
public class LoginHistoryListViewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginHistoryList, 1);
  }

  @NonNull
  public final RecyclerView loginHistoryList;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LoginHistoryListViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 2 slots: the FrameLayout root and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoginHistoryListViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.loginHistoryList = (RecyclerView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 - 1 is 0. With no variables or fields there is no bit to set, so the flags become zero
      // and hasPendingBindings reports false afterwards.
      mDirtyFlags = 0x1L - 1;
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

    // Every id is rejected because the layout has no variables; a caller gets false rather than an
    // exception.
    return false;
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
      // Nothing is bound, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }

  }

  @NonNull
  public static LoginHistoryListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nxp_login_history_list_view, root, attachToRoot);
  }

  @NonNull
  public static LoginHistoryListViewBinding bind(@NonNull View view) {
    return (LoginHistoryListViewBinding) bind(null, view, R.layout.nxp_login_history_list_view);
  }
}
