/*
 * Drives the Arena account sign-up form from a NUIArenaSignUpViewModel. executeBindings registers
 * two observables of the view model, canRequest and error, as local fields 0 and 1. A change to
 * either sets bit 0x1 or 0x2 through onFieldChange and leads to a rebind, and setViewModel sets
 * bit 0x4. Each pass enables signUpButton from canRequest and shows the error message through a
 * binding adapter. It also hands the email and password text change listeners to the two input
 * views, so typed text flows to the view model and its observables flow back here.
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
import com.callalin.platform.ui.bindingadapter.NUICommonBindingAdapterKt;
import com.callalin.platform.ui.common.NUICommonInputTextView;
import com.callalin.platform.ui.model.NUIError;
import kr.co.callalin.toy.android.ui.auth.arena.migration.NUIArenaAccountMigrationBindingAdapterKt;
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaSignUpViewModel;

/**
 * Arena account sign-up: email and password inputs, the error text and the sign-up button, which the view model enables once both inputs are usable.
 */
public class SignUpViewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.emailInput, 2);
    sViewsWithIds.put(R.id.passwordInput, 3);
    sViewsWithIds.put(R.id.errorText, 4);
    sViewsWithIds.put(R.id.signUpButton, 5);
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NUICommonInputTextView emailInput;

  @NonNull
  public final NUICommonInputTextView passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button signUpButton;

  @Nullable
  protected NUIArenaSignUpViewModel mViewModel;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignUpViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SignUpViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields, matching registration slots 0 and 1.
    super(bindingComponent, root, 2);
    this.titleText = (TextView) bindings[1];
    this.emailInput = (NUICommonInputTextView) bindings[2];
    this.passwordInput = (NUICommonInputTextView) bindings[3];
    this.errorText = (TextView) bindings[4];
    this.signUpButton = (Button) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 - 1 = 0x7: canRequest is 0x1, error 0x2 and the view model 0x4.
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
      setViewModel((NUIArenaSignUpViewModel) variable);
      return true;
    }
    return false;
  }

  @Nullable
  public NUIArenaSignUpViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable NUIArenaSignUpViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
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
        // For example, when the view model updates canRequest, the change arrives as localFieldId
        // 0, sets 0x1 and returns true. The base class then schedules executeBindings, and the
        // button state is read again.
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
      // The flags are cleared up front, and the pass below rebinds every view whichever bit was
      // set.
      mDirtyFlags = 0;
    }
    NUIArenaSignUpViewModel viewModel = mViewModel;
    if (viewModel == null) {
      // Without a view model the views keep their last state and no new observables are
      // registered.
      return;
    }
    // Registering on each pass lets a new view model's observables replace the old ones in slots 0
    // and 1.
    updateRegistration(0, viewModel.getCanRequest());
    updateRegistration(1, viewModel.getError());
    signUpButton.setEnabled(viewModel.getCanRequest().get());
    NUIError error = viewModel.getError().get();
    // A null error becomes a null message; otherwise the NUIError's message is passed, with true
    // as the adapter's last argument.
    NUIArenaAccountMigrationBindingAdapterKt.setErrorMessage(errorText, error == null ? null : error.getMessage(), true);
    NUICommonBindingAdapterKt.setInputTextChangeListener(emailInput, viewModel.getEmailTextChangeListener());
    // The listeners are reapplied on every pass, including passes caused only by canRequest or
    // error changes.
    NUICommonBindingAdapterKt.setInputTextChangeListener(passwordInput, viewModel.getPasswordTextChangeListener());
  }

  @NonNull
  public static SignUpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nui_arena_account_sign_up_view, root, attachToRoot);
  }

  @NonNull
  public static SignUpViewBinding bind(@NonNull View view) {
    return (SignUpViewBinding) bind(null, view, R.layout.nui_arena_account_sign_up_view);
  }
}
