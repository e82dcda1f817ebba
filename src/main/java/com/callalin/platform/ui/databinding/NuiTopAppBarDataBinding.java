/*
 * Binds a title bar of back button, title and close button to a single NUICommonTitleBarInfo
 * variable. setCommonTitleBarInfo or invalidateAll sets a bit and schedules executeBindings, which
 * copies the title and both button visibilities and gives the info's listener to both buttons. No
 * observable fields are registered (the 0 passed to super), so a later change inside the info
 * object shows only after the variable is set again or invalidateAll runs. bind reuses a binding
 * already tagged on the view, which NuiUserConsentListViewBinding relies on for its included
 * title.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.base.NUIClickListener;
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo;

/**
 * Top app bar: back button, title and close button, bound to an NUICommonTitleBarInfo.
 */
public class NuiTopAppBarDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView title;

  @Nullable
  protected NUICommonTitleBarInfo mCommonTitleBarInfo;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  /**
   * All three views are required. setRootTag lets a later bind on the same view return this
   * instance, and invalidateAll replaces the initial -1 with 0x2 to schedule the first pass.
   */
  public NuiTopAppBarDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.backBtn = requireView(root, R.id.backBtn);
    this.closeBtn = requireView(root, R.id.closeBtn);
    this.title = requireView(root, R.id.title);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * A missing id fails construction with a NullPointerException that names the resource entry.
   */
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
   * Bit 0x1 marks the variable. Any nonzero mask makes executeBindings redo the whole bar, so
   * passing the same object again refreshes it after its values change.
   */
  public void setCommonTitleBarInfo(@Nullable NUICommonTitleBarInfo commonTitleBarInfo) {
    this.mCommonTitleBarInfo = commonTitleBarInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.commonTitleBarInfo);
    super.requestRebind();
  }

  @Nullable
  public NUICommonTitleBarInfo getCommonTitleBarInfo() {
    return mCommonTitleBarInfo;
  }

  /**
   * Only BR.commonTitleBarInfo is accepted; other ids return false, and a value of another type
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.commonTitleBarInfo == variableId) {
      setCommonTitleBarInfo((NUICommonTitleBarInfo) variable);
      return true;
    }
    return false;
  }

  /**
   * 0x2 is the full-rebind bit, one above the single variable bit.
   */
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
    // Taking and clearing the mask under the setters' lock lets a change during the pass schedule
    // a fresh one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    NUICommonTitleBarInfo info = mCommonTitleBarInfo;
    // A null info leaves the title text and both visibilities as the last pass set them.
    if (info != null) {
      title.setText(info.getTitle());
      // Both visibility getters go straight to setVisibility, so they must return View.VISIBLE,
      // View.INVISIBLE or View.GONE.
      backBtn.setVisibility(info.getBackButtonVisibility());
      closeBtn.setVisibility(info.getCloseButtonVisibility());
    }
    // Both buttons report to the one listener of the info; without info neither reacts.
    NUIClickListener clickListener = info != null ? info.getClickListener() : null;
    backBtn.setOnClickListener(clickListener);
    closeBtn.setOnClickListener(clickListener);
  }

  @NonNull
  public static NuiTopAppBarDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiTopAppBarDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply only layout params; the view is bound
    // before it is added, and attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.nui_top_app_bar_data, root, false);
    NuiTopAppBarDataBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiTopAppBarDataBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiTopAppBarDataBinding) {
      return (NuiTopAppBarDataBinding) existing;
    }
    return new NuiTopAppBarDataBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
