/*
 * Wraps the nui_account_menu_initial layout in a data binding that exposes only its top container
 * and has no variables or observed fields. The constructor tags the root and sets one dirty bit.
 * executeBindings then only clears the flags, so hasPendingBindings becomes false after the first
 * pass. inflate builds the view and passes it to bind, which reuses a binding already tagged on
 * the view.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.auth.accountmenu.view.NUIAccountMenuInitialView;

/**
 * First account-menu page. The layout binds no expressions; the view fills itself.
 */
public class NuiAccountMenuInitialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountMenuTopContainer;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiAccountMenuInitialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Declares zero observable fields, which matches the empty id range checked in onFieldChange.
    super(bindingComponent, root, 0);
    this.accountMenuTopContainer = requireView(root, R.id.accountMenuTopContainer);
    // The root tag is what lets bind find this binding again through DataBindingUtil.getBinding.
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no layout variables, so every id is rejected and this always returns false.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no fields or variables, the full-rebind flag is the only bit and takes 0x1.
      mDirtyFlags = 0x1L;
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole effect of a pass, and it makes hasPendingBindings return
      // false afterward.
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    // The layout has no binding expressions.
  }

  @NonNull
  public static NuiAccountMenuInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiAccountMenuInitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is inflated unattached and added by hand afterward; passing root only supplies
    // layout params.
    View view = inflater.inflate(R.layout.nui_account_menu_initial, root, false);
    NuiAccountMenuInitialBinding binding = bind(view);
    if (attachToRoot) {
      // root must be non-null when attachToRoot is true.
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiAccountMenuInitialBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiAccountMenuInitialBinding) {
      return (NuiAccountMenuInitialBinding) existing;
    }
    // Creating the binding tags the view, so later bind calls return this same instance.
    return new NuiAccountMenuInitialBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
