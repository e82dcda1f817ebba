/*
 * Binds the nui_account_menu_gamania layout to an NUIAccountMenuGamaniaViewModel. The constructor
 * looks up five views and marks everything dirty, and setViewModel sets a flag and requests a
 * rebind. executeBindings then reads the view model's login type and Beanfun bind state and passes
 * them to the account-menu binding adapters. The two observable fields are registered under local
 * ids 0 and 1, so a later change to either comes back through onFieldChange and schedules another
 * pass.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.auth.accountmenu.adapter.NUIAccountMenuBindingAdapterKt;
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuGamaniaView;
import com.callalin.platform.ui.auth.accountmenu.viewmodel.NUIAccountMenuGamaniaViewModel;

/**
 * Gamania account menu: top bar, the current account line and the link and change buttons.
 * The icon, the account text and both button visibilities follow the view model's login type and
 * Beanfun binding through the account-menu binding adapters.
 */
public class NuiAccountMenuGamaniaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountMenuTopContainer;

  @NonNull
  public final Button accountMenuChangeAccountBtn;

  @NonNull
  public final Button accountMenuLinkBeanfunAccountBtn;

  @NonNull
  private final TextView accountMenuDesc;

  @NonNull
  private final ImageView accountMenuCurrentLoginType;

  @Nullable
  protected NUIAccountMenuGamaniaViewModel mViewModel;

  /**
   * One bit per observed field (the first 2) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiAccountMenuGamaniaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable fields this binding can register, and it has to match
    // local ids 0 and 1 in executeBindings and the bound in onFieldChange.
    super(bindingComponent, root, 2);
    this.accountMenuTopContainer = requireView(root, R.id.accountMenuTopContainer);
    this.accountMenuChangeAccountBtn = requireView(root, R.id.account_menu_change_account_btn);
    this.accountMenuLinkBeanfunAccountBtn = requireView(root, R.id.account_menu_link_beanfun_account_btn);
    this.accountMenuDesc = requireView(root, R.id.account_menu_desc);
    this.accountMenuCurrentLoginType = requireView(root, R.id.account_menu_current_login_type);
    // Tags the root so that DataBindingUtil.getBinding can find this binding later, which bind
    // relies on to avoid binding a view twice.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  private static <T extends View> T requireView(@NonNull View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Fails at construction with the resource name instead of leaving a final view field null.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public void setViewModel(@Nullable NUIAccountMenuGamaniaViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 is the viewModel variable, while bits 0x1 and 0x2 belong to the login-type and
      // bind fields it exposes.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind schedules executeBindings rather than running it now, so several changes in a
    // row lead to one pass.
    super.requestRebind();
  }

  @Nullable
  public NUIAccountMenuGamaniaViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // A matching id with an object of another type throws ClassCastException here.
      setViewModel((NUIAccountMenuGamaniaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns the full-rebind bit 0x8 instead of OR-ing it in; executeBindings never checks
      // individual bits, so any nonzero value causes a full pass.
      mDirtyFlags = 0x8L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field marks its bit; executeBindings reads the new value.
    if (localFieldId >= 0 && localFieldId < 2) {
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the same lock means a setter that runs during the pass sets its
      // bit again and triggers a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    NUIAccountMenuGamaniaViewModel viewModel = mViewModel;
    if (viewModel == null) {
      // Without a view model the pass returns before touching any view, so the views keep what
      // they last showed.
      return;
    }
    ObservableInt loginTypeField = viewModel.getLoginType();
    // Registering under id 0 replaces the listener on any previously observed login-type field,
    // and the bind field gets id 1 the same way.
    updateRegistration(0, loginTypeField);
    ObservableBoolean isBindField = viewModel.isBindBeanfunAccount();
    updateRegistration(1, isBindField);
    // A null field counts as login type 0 and as not bound; for example, a null
    // isBindBeanfunAccount gives isBind false.
    int loginType = loginTypeField != null ? loginTypeField.get() : 0;
    boolean isBind = isBindField != null && isBindField.get();

    // All four adapters run on every pass, whatever bit was set, so icon, text and both button
    // visibilities are always rewritten together.
    NUIAccountMenuBindingAdapterKt.setLoginTypeIcon(accountMenuCurrentLoginType, loginType);
    NUIAccountMenuBindingAdapterKt.setLoginTypeText(accountMenuDesc, loginType, isBind);
    NUIAccountMenuBindingAdapterKt.setLinkAccountButtonVisibility(accountMenuLinkBeanfunAccountBtn,
        loginType, isBind);
    NUIAccountMenuBindingAdapterKt.setChangeAccountButtonVisibility(accountMenuChangeAccountBtn,
        loginType, isBind);
  }

  @NonNull
  public static NuiAccountMenuGamaniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiAccountMenuGamaniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is inflated unattached so the binding exists before it is added, while passing root
    // still supplies its layout params.
    View view = inflater.inflate(R.layout.nui_account_menu_gamania, root, false);
    NuiAccountMenuGamaniaBinding binding = bind(view);
    if (attachToRoot) {
      // root must be non-null when attachToRoot is true, or addView throws NullPointerException.
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiAccountMenuGamaniaBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiAccountMenuGamaniaBinding) {
      return (NuiAccountMenuGamaniaBinding) existing;
    }
    // A new binding tags the view in its constructor, so the next bind call on this view returns
    // it.
    return new NuiAccountMenuGamaniaBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
