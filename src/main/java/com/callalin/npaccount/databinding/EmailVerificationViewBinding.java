/*
 * Connects the email verification layout to its view model. The constructor maps the inflated
 * views into slots 0 to 6 and marks everything dirty. setViewModel and field changes set dirty
 * bits and request a rebind. executeBindings later clears the bits and pushes canVerify, error and
 * the code listener into the views. All reads and writes of the dirty flags happen under this
 * object's lock.
 */
package com.callalin.npaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.callalin.npaccount.BR;
import com.callalin.npaccount.R;
import com.callalin.platform.ui.bindingadapter.NUICommonBindingAdapterKt;
import com.callalin.platform.ui.common.NUICommonInputTextView;
import com.callalin.platform.ui.model.NUIError;
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIArenaAccountMigrationBindingAdapterKt;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountEmailVerificationViewModel;

/**
 * Binds nui_arena_account_email_verification_view (tag "layout/nui_arena_account_email_verification_view_0") to ArenaAccountEmailVerificationBinding.
 */
public class EmailVerificationViewBinding extends ArenaAccountEmailVerificationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so 7 slots
    // are used in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionTextView, 1);
    sViewsWithIds.put(R.id.codeInput, 2);
    sViewsWithIds.put(R.id.errorText, 3);
    sViewsWithIds.put(R.id.resendButton, 4);
    sViewsWithIds.put(R.id.verifyButton, 5);
    sViewsWithIds.put(R.id.cancelButton, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EmailVerificationViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EmailVerificationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: canVerify in slot 0 and error in slot 1.
    super(bindingComponent, root, 2, (TextView) bindings[1], (NUICommonInputTextView) bindings[2], (TextView) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6]);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 - 1 = 0x7 sets bits 0 to 2: the two observed fields plus the viewModel variable.
      mDirtyFlags = 0x8L - 1;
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
    if (BR.viewModel == variableId) {
      setViewModel((NUIArenaAccountEmailVerificationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NUIArenaAccountEmailVerificationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 marks the variable as changed; the views update on the next rebind, not here.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is canVerify and slot 1 is error; a change sets the matching bit, 0x1 or 0x2.
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the model is read, so a change that lands during this pass sets
      // its bit again and gets another pass.
      mDirtyFlags = 0;
    }
    NUIArenaAccountEmailVerificationViewModel viewModel = mViewModel;
    if (viewModel == null) {
      // With no model the views keep what they show, and nothing reruns until a model is set or a
      // field changes.
      return;
    }
    // Registering listens to the current observables and replaces earlier ones, so their changes
    // reach onFieldChange in the slots above.
    updateRegistration(0, viewModel.getCanVerify());
    updateRegistration(1, viewModel.getError());
    verifyButton.setEnabled(viewModel.getCanVerify().get());
    NUIError error = viewModel.getError().get();
    // A null error passes a null message to the adapter.
    NUIArenaAccountMigrationBindingAdapterKt.setErrorMessage(errorText, error == null ? null : error.getMessage(), true);
    NUICommonBindingAdapterKt.setInputTextChangeListener(codeInput, viewModel.getCodeTextChangeListener());
  }
}
