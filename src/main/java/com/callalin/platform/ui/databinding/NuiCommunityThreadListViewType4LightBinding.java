/*
 * Switches the type 4 thread list between the RecyclerView and an empty notice made of an icon and
 * a text, driven by one boolean variable. setIsThreadEmpty or setVariable stores the flag, marks
 * it dirty and requests a rebind. executeBindings then sets all three visibilities together, so
 * exactly one of the two states shows. The RecyclerView's contents are left to the caller through
 * the public field.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Thread list of the type 4 home, or the empty notice when there is no thread.
 */
public class NuiCommunityThreadListViewType4LightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyThreadIcon;

  @NonNull
  public final TextView emptyThreadText;

  @NonNull
  public final RecyclerView threadListRecyclerview;

  /**
   * Defaults to false, so a fresh binding shows the list and hides the notice on its first pass.
   */
  protected boolean mIsThreadEmpty;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiCommunityThreadListViewType4LightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields: the flag is a plain boolean, so only its setter or invalidateAll
    // triggers a rebind.
    super(bindingComponent, root, 0);
    this.emptyThreadIcon = requireView(root, R.id.emptyThreadIcon);
    this.emptyThreadText = requireView(root, R.id.emptyThreadText);
    this.threadListRecyclerview = requireView(root, R.id.threadListRecyclerview);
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

  public void setIsThreadEmpty(boolean isThreadEmpty) {
    this.mIsThreadEmpty = isThreadEmpty;
    synchronized (this) {
      // Bit 0x1 marks the flag; 0x2 is the full-rebind bit set by invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isThreadEmpty);
    super.requestRebind();
  }

  public boolean getIsThreadEmpty() {
    return mIsThreadEmpty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.isThreadEmpty == variableId) {
      // The Boolean is unboxed, so a null value throws NullPointerException and any other type
      // throws ClassCastException.
      setIsThreadEmpty((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets the flags to the full-rebind bit alone; any nonzero value makes executeBindings
      // apply the flag.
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
      // The range check cannot pass with no observed fields, so this always returns false.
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
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    // One value drives both parts of the notice and its opposite drives the list. With true, the
    // icon and text are VISIBLE and the list is GONE; with false it is the reverse.
    int emptyVisibility = mIsThreadEmpty ? View.VISIBLE : View.GONE;
    emptyThreadIcon.setVisibility(emptyVisibility);
    emptyThreadText.setVisibility(emptyVisibility);
    // GONE rather than INVISIBLE, so the hidden side takes no room in the layout.
    threadListRecyclerview.setVisibility(mIsThreadEmpty ? View.GONE : View.VISIBLE);
  }

  @NonNull
  public static NuiCommunityThreadListViewType4LightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityThreadListViewType4LightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_community_thread_list_view_type4_light, root, false);
    // Bound before being added, so a missing view throws before root is changed.
    NuiCommunityThreadListViewType4LightBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiCommunityThreadListViewType4LightBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view's root tag; one of another class is ignored, and
    // a new binding is built.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiCommunityThreadListViewType4LightBinding) {
      return (NuiCommunityThreadListViewType4LightBinding) existing;
    }
    return new NuiCommunityThreadListViewType4LightBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
