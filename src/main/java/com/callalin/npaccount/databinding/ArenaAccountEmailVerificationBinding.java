/*
 * Abstract binding for the email verification layout. It holds the six views found in the layout
 * and the current view model, while a subclass such as EmailVerificationViewBinding does the
 * wiring. The static inflate and bind methods call DataBindingUtil with this layout's id, which
 * returns the concrete class for that layout.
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
import com.callalin.platform.ui.common.NUICommonInputTextView;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountEmailVerificationViewModel;

/**
 * Email code verification screen: the code input, its error text and the resend, verify and cancel buttons. The view model enables verify once a code is typed and shows its error.
 */
public abstract class ArenaAccountEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final NUICommonInputTextView codeInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Written by the subclass's setViewModel. While it is null, EmailVerificationViewBinding's
   * executeBindings leaves the views alone.
   */
  @Nullable
  protected NUIArenaAccountEmailVerificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * EmailVerificationViewBinding passes 2, for canVerify and error.
   */
  protected ArenaAccountEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTextView, NUICommonInputTextView codeInput, TextView errorText, Button resendButton, Button verifyButton, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
    this.cancelButton = cancelButton;
  }

  /**
   * EmailVerificationViewBinding's version stores the model, marks it dirty and schedules a rebind
   * rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable NUIArenaAccountEmailVerificationViewModel viewModel);

  @Nullable
  public NUIArenaAccountEmailVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArenaAccountEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_email_verification_view, root, attachToRoot);
  }

  @NonNull
  public static ArenaAccountEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_email_verification_view, null, false);
  }

  @NonNull
  public static ArenaAccountEmailVerificationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout without inflating again. A null binding
    // component means the default one is used.
    return (ArenaAccountEmailVerificationBinding) bind(null, view, R.layout.nui_arena_account_email_verification_view);
  }
}
