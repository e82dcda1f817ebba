/*
 * Abstract binding for the migration completion layout. It holds two text views, the confirm
 * button and the view model, and a subclass supplies setViewModel and the binding logic. inflate
 * and bind get the concrete class through DataBindingUtil from this layout's id.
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
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationCompletionViewModel;

/**
 * Arena migration completed: the account that was carried over and the confirm button.
 */
public abstract class ArenaAccountMigrationCompletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView accountEmailText;

  @NonNull
  public final Button confirmButton;

  /**
   * Null until setViewModel runs. Only subclasses write it, and getViewModel reads it.
   */
  @Nullable
  protected NUIArenaAccountMigrationCompletionViewModel mViewModel;

  /**
   * The three views arrive already found in the inflated layout; the superclass keeps the root and
   * the field count.
   */
  protected ArenaAccountMigrationCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, TextView accountEmailText, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.accountEmailText = accountEmailText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable NUIArenaAccountMigrationCompletionViewModel viewModel);

  @Nullable
  public NUIArenaAccountMigrationCompletionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArenaAccountMigrationCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_migration_completion_view, root, attachToRoot);
  }

  @NonNull
  public static ArenaAccountMigrationCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a view tree itself.
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_migration_completion_view, null, false);
  }

  @NonNull
  public static ArenaAccountMigrationCompletionBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (ArenaAccountMigrationCompletionBinding) bind(null, view, R.layout.nui_arena_account_migration_completion_view);
  }
}
