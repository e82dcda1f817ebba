/*
 * Fills the migration notice screen from a NUIArenaAccountMigrationNoticeViewModel stored in the
 * superclass field mViewModel. Its migrationNoticeInfo observable is registered as local field 0,
 * so a new info value sets dirty bit 0x1 through onFieldChange and leads to a rebind; setting the
 * view model sets bit 0x2. Each pass enables createAccountButton only when info is present. It
 * then fills the description from the current user's provider code and email, and the last access
 * date from the previous user, both through binding adapters.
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
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIMigrationNoticeInfo;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationNoticeViewModel;

/**
 * Binds nui_arena_account_migration_notice_view (tag "layout/nui_arena_account_migration_notice_view_0") to ArenaAccountMigrationNoticeBinding.
 */
public class MigrationNoticeViewBinding extends ArenaAccountMigrationNoticeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.descriptionText, 2);
    sViewsWithIds.put(R.id.lastAccessDateText, 3);
    sViewsWithIds.put(R.id.guideLink, 4);
    sViewsWithIds.put(R.id.createAccountButton, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MigrationNoticeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MigrationNoticeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field, the notice info. The five views are handed to the superclass, which
    // declares them.
    super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (Button) bindings[5]);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 - 1 = 0x3: bit 0x1 for the notice info and 0x2 for the view model.
      mDirtyFlags = 0x4L - 1;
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
      setViewModel((NUIArenaAccountMigrationNoticeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NUIArenaAccountMigrationNoticeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
        // Only slot 0 is ever registered, so any other id falls through to false.
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    NUIArenaAccountMigrationNoticeViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    updateRegistration(0, viewModel.getMigrationNoticeInfo());
    NUIMigrationNoticeInfo info = viewModel.getMigrationNoticeInfo().get();
    // The button is enabled exactly when info is non-null; a null info disables it before the
    // early return below.
    createAccountButton.setEnabled(info != null);
    if (info == null) {
      // With no info, the description and last access date are not rewritten and keep their
      // previous text. titleText and guideLink are never set by this binding.
      return;
    }
    NUIArenaAccountMigrationBindingAdapterKt.setArenaAccountMigrationNoticeDescription(descriptionText,
        info.getCurrentUser().getProviderCode(), info.getCurrentUser().getEmail());
    // info.getCurrentUser() and info.getPrevUser() are dereferenced without a check, so both must
    // be non-null whenever info is.
    NUIArenaAccountMigrationBindingAdapterKt.setLastAccessDate(lastAccessDateText, info.getPrevUser().getLastAccessDate());
  }
}
