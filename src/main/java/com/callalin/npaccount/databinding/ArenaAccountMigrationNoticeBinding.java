/*
 * Abstract binding for the migration notice layout. Five views and the view model are fields set
 * by the subclass's constructor, and the subclass decides how the model fills them. The static
 * methods inflate or bind this layout through DataBindingUtil, which picks the concrete class for
 * the layout id.
 */
package com.callalin.npaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callalin.npaccount.R;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationNoticeViewModel;

/**
 * Arena migration notice: which earlier account is found, when it was last used, a guide link and the create-account button.
 */
public abstract class ArenaAccountMigrationNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView lastAccessDateText;

  @NonNull
  public final TextView guideLink;

  @NonNull
  public final Button createAccountButton;

  /**
   * Protected so that the subclass's setViewModel can assign it; callers read it through
   * getViewModel.
   */
  @Nullable
  protected NUIArenaAccountMigrationNoticeViewModel mViewModel;

  /**
   * Four parameters share the TextView type, so passing them out of order would still compile but
   * bind the wrong views.
   */
  protected ArenaAccountMigrationNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView descriptionText, TextView lastAccessDateText, TextView guideLink, Button createAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.lastAccessDateText = lastAccessDateText;
    this.guideLink = guideLink;
    this.createAccountButton = createAccountButton;
  }

  /**
   * Left to the subclass, which knows which views the model drives.
   */
  public abstract void setViewModel(@Nullable NUIArenaAccountMigrationNoticeViewModel viewModel);

  @Nullable
  public NUIArenaAccountMigrationNoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArenaAccountMigrationNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_migration_notice_view, root, attachToRoot);
  }

  @NonNull
  public static ArenaAccountMigrationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_migration_notice_view, null, false);
  }

  @NonNull
  public static ArenaAccountMigrationNoticeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, without a new inflation.
    return (ArenaAccountMigrationNoticeBinding) bind(null, view, R.layout.nui_arena_account_migration_notice_view);
  }
}
