/*
 * Data binding for the primary platform selection layout. Its only bound behaviour is the
 * orientation of platformSelectionContainer, driven by an observable isLandscape flag. Calling
 * setIsLandscape, or a change inside the flag, sets a dirty bit and asks for a rebind.
 * executeBindings later clears the bits, re-registers the flag under slot 0 and applies horizontal
 * or vertical orientation. The constructor tags the root with this binding, which is how bind
 * finds it again for the same view.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;

/**
 * Primary platform choice: the two platform options side by side in landscape and stacked
 * otherwise, with cancel and confirm.
 */
public class NuiPrimaryPlatformSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout nexonLayout;

  @NonNull
  public final TextView nexonTextView;

  @NonNull
  public final TextView selectionMessage;

  @NonNull
  public final ImageView steamConsoleIconImageView;

  @NonNull
  public final ConstraintLayout steamConsolePlatformLayout;

  @NonNull
  public final TextView steamConsolePlatformTextView;

  @NonNull
  private final LinearLayout platformSelectionContainer;

  @Nullable
  protected ObservableBoolean mIsLandscape;

  /**
   * One bit per observed field (the first 1) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiPrimaryPlatformSelectionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
    // isLandscape flag.
    super(bindingComponent, root, 1);
    this.alertMessage = requireView(root, R.id.alertMessage);
    this.cancelButton = requireView(root, R.id.cancelButton);
    this.confirmButton = requireView(root, R.id.confirmButton);
    this.nexonLayout = requireView(root, R.id.nexonLayout);
    this.nexonTextView = requireView(root, R.id.nexonTextView);
    this.selectionMessage = requireView(root, R.id.selectionMessage);
    this.steamConsoleIconImageView = requireView(root, R.id.steamConsoleIconImageView);
    this.steamConsolePlatformLayout = requireView(root, R.id.steamConsolePlatformLayout);
    this.steamConsolePlatformTextView = requireView(root, R.id.steamConsolePlatformTextView);
    this.platformSelectionContainer = requireView(root, R.id.platformSelectionContainer);
    // Tags the root with this binding, which is what DataBindingUtil.getBinding finds in bind.
    setRootTag(root);
    // Marks a full rebind, so the first executeBindings applies the orientation even if
    // setIsLandscape is never called.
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

  /**
   * Replacing the flag sets bit 0x2. The new object is registered for change callbacks only when
   * executeBindings runs.
   */
  public void setIsLandscape(@Nullable ObservableBoolean isLandscape) {
    this.mIsLandscape = isLandscape;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLandscape);
    super.requestRebind();
  }

  @Nullable
  public ObservableBoolean getIsLandscape() {
    return mIsLandscape;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Lets generic callers set the flag by id. A value that is not an ObservableBoolean throws
    // ClassCastException, and any other id returns false without changing anything.
    if (BR.isLandscape == variableId) {
      setIsLandscape((ObservableBoolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing is enough, because executeBindings reacts to any non-zero
      // value the same way.
      mDirtyFlags = 0x4L;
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
    if (localFieldId >= 0 && localFieldId < 1) {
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
      // Taking and clearing the flags under the lock means changes made during the rebind set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    ObservableBoolean isLandscapeField = mIsLandscape;
    // Moves slot 0's listener to the current flag, dropping the one on a replaced flag. With null,
    // no flag is observed.
    updateRegistration(0, isLandscapeField);
    // A null flag counts as not landscape. For example, an unset isLandscape gives VERTICAL, and a
    // flag set to true gives HORIZONTAL.
    boolean landscape = isLandscapeField != null && isLandscapeField.get();
    platformSelectionContainer.setOrientation(landscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
  }

  @NonNull
  public static NuiPrimaryPlatformSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiPrimaryPlatformSelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_primary_platform_selection_view, root, false);
    // Binding happens before attaching, so a missing child throws before anything is added to
    // root.
    NuiPrimaryPlatformSelectionViewBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiPrimaryPlatformSelectionViewBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiPrimaryPlatformSelectionViewBinding) {
      return (NuiPrimaryPlatformSelectionViewBinding) existing;
    }
    return new NuiPrimaryPlatformSelectionViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
