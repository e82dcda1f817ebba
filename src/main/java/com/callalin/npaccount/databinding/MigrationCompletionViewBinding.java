/*
 * Fills the migration completion screen from a NUIArenaAccountMigrationCompletionViewModel held in
 * the superclass field mViewModel. executeBindings registers three observables of the view model
 * as local fields: the TPA email as 0, the Arena account email as 1 and the TPA provider code as
 * 2. A change to any of them comes back through onFieldChange, which sets bit 0x1, 0x2 or 0x4.
 * Setting the view model sets bit 0x8. Each pass rebuilds the description from the provider code
 * and TPA email through a binding adapter and copies the Arena account email into
 * accountEmailText.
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
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIArenaAccountMigrationBindingAdapterKt;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationCompletionViewModel;

/**
 * Binds nui_arena_account_migration_completion_view (tag "layout/nui_arena_account_migration_completion_view_0") to ArenaAccountMigrationCompletionBinding.
 */
public class MigrationCompletionViewBinding extends ArenaAccountMigrationCompletionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionText, 1);
    sViewsWithIds.put(R.id.accountEmailText, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MigrationCompletionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MigrationCompletionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the observed-field count, matching registration slots 0 to 2. The three views go to the
    // superclass, which declares the fields used in executeBindings.
    super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3]);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 - 1 = 0xF: bits 0x1 to 0x4 for the three observables and 0x8 for the view model.
      mDirtyFlags = 0x10L - 1;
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
      setViewModel((NUIArenaAccountMigrationCompletionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NUIArenaAccountMigrationCompletionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change matters, so it requests a rebind. For
        // example, a new provider code arrives as localFieldId 2, sets 0x4, and the next pass
        // rebuilds the description.
        return true;
      case 1:
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      case 2:
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    NUIArenaAccountMigrationCompletionViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Registering before reading means later changes to these observables reach onFieldChange. A
    // new view model's observables take over the same slots on the next pass.
    updateRegistration(0, viewModel.getTpaEmail());
    updateRegistration(1, viewModel.getArenaAccountEmail());
    updateRegistration(2, viewModel.getTpaProviderCode());
    NUIArenaAccountMigrationBindingAdapterKt.setArenaAccountMigrationCompletionDescription(descriptionText,
        viewModel.getTpaProviderCode().get(), viewModel.getTpaEmail().get());
    accountEmailText.setText(viewModel.getArenaAccountEmail().get());
  }
}
