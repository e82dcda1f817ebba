/*
 * Data binding for the rich content terms agreement layout, holding the two buttons, the terms
 * list, the visible-terms layout and an included top app bar binding. It carries one variable, the
 * terms view model, but no binding expression reads it, so executeBindings only clears the dirty
 * bits. inflate hands the new view to bind, which either reuses a binding already tagged on that
 * view or runs the constructor's required-view lookups.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.auth.terms.viewmodel.NUITermsAgreementViewModel;

/**
 * Terms agreement screen: title bar, the terms list and the two action buttons.
 * The dialogs apply the view model's state to these views themselves.
 */
public class NuiRichContentTermsAgreementViewBinding extends ViewDataBinding {
  @NonNull
  public final Button filledButton;

  @NonNull
  public final NuiTopAppBarDataBinding headerView;

  @NonNull
  public final Button outlinedButton;

  @NonNull
  public final RecyclerView termsRecyclerView;

  @NonNull
  public final ConstraintLayout termsVisibleLayout;

  @Nullable
  protected NUITermsAgreementViewModel mViewModel;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiRichContentTermsAgreementViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed-field slots, since no observable of the view model is tracked.
    super(bindingComponent, root, 0);
    this.filledButton = requireView(root, R.id.filledButton);
    // The included header is first found as a required view and then wrapped in its own binding.
    this.headerView = NuiTopAppBarDataBinding.bind(requireView(root, R.id.headerView));
    this.outlinedButton = requireView(root, R.id.outlinedButton);
    this.termsRecyclerView = requireView(root, R.id.termsRecyclerView);
    this.termsVisibleLayout = requireView(root, R.id.termsVisibleLayout);
    // Stores this binding on the root, so DataBindingUtil.getBinding in bind returns it for the
    // same view.
    setRootTag(root);
    // Leaves a pending rebind, so hasPendingBindings is true until executeBindings first runs.
    invalidateAll();
  }

  @NonNull
  private static <T extends View> T requireView(@NonNull View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public void setViewModel(@Nullable NUITermsAgreementViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Sets the variable bit 0x1 and requests a rebind, although executeBindings applies nothing
      // from the model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public NUITermsAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // A variable of another type throws ClassCastException. Any other id returns false.
      setViewModel((NUITermsAgreementViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (localFieldId >= 0 && localFieldId < 0) {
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
      // Clearing under the lock means hasPendingBindings turns false as soon as this pass starts.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    // No view reads the view model through an expression; the dialogs observe it directly.
  }

  @NonNull
  public static NuiRichContentTermsAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiRichContentTermsAgreementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_rich_content_terms_agreement_view, root, false);
    // Binding before attaching means a missing child throws before the view is added to root.
    NuiRichContentTermsAgreementViewBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiRichContentTermsAgreementViewBinding bind(@NonNull View view) {
    // A binding of another type on the same view is not returned. A new binding of this type is
    // built instead.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiRichContentTermsAgreementViewBinding) {
      return (NuiRichContentTermsAgreementViewBinding) existing;
    }
    return new NuiRichContentTermsAgreementViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
