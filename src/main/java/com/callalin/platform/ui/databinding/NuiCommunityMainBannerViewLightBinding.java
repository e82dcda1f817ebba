/*
 * Binds the main banner layout. Its constructor finds the two indicator images and the banner
 * RecyclerView, then marks every binding dirty. The one variable, an ObservableInt orientation, is
 * set through setOrientation or setVariable; each sets a dirty bit and requests a rebind.
 * executeBindings later clears the flags, subscribes to the current ObservableInt and picks the
 * banner's dimension ratio from it. After that subscription, changing the int itself reaches
 * onFieldChange and causes the same rebind, so callers can either swap the ObservableInt or update
 * its value.
 */
package com.callalin.platform.ui.databinding;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.community.NUICommunityBindingAdapter;

/**
 * Main banner strip of the type 4 home with its scroll indicators. The strip is one 16:9 banner
 * high; in landscape two banners share it.
 */
public class NuiCommunityMainBannerViewLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIndicator;

  @NonNull
  public final RecyclerView mainBannerRecyclerview;

  @NonNull
  public final ImageView rightIndicator;

  @Nullable
  protected ObservableInt mOrientation;

  /**
   * One bit per observed field (the first 1) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiCommunityMainBannerViewLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed fields, matching local field id 0, which executeBindings
    // registers for the orientation.
    super(bindingComponent, root, 1);
    this.leftIndicator = requireView(root, R.id.leftIndicator);
    this.mainBannerRecyclerview = requireView(root, R.id.mainBannerRecyclerview);
    this.rightIndicator = requireView(root, R.id.rightIndicator);
    setRootTag(root);
    // Starting from the full-rebind bit means the first executeBindings applies a ratio even if no
    // orientation is ever set, and that ratio is then 16:9.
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

  public void setOrientation(@Nullable ObservableInt orientation) {
    this.mOrientation = orientation;
    synchronized (this) {
      // Bit 0x2 marks the variable itself. The new ObservableInt is not subscribed here but at the
      // next executeBindings, so only from that pass on do changes to its value trigger a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.orientation);
    super.requestRebind();
  }

  @Nullable
  public ObservableInt getOrientation() {
    return mOrientation;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.orientation == variableId) {
      // A value of another type throws ClassCastException; an unknown id returns false and changes
      // nothing.
      setOrientation((ObservableInt) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR: the full-rebind bit alone is enough, because executeBindings
      // rebinds everything whenever any bit is set.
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
      // Reading and clearing under the same lock means a setter that runs during the bind sets a
      // fresh bit and gets its own pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    ObservableInt orientationField = mOrientation;
    // Moves the slot 0 listener onto the current ObservableInt, dropping the one on a replaced
    // object; with null, nothing stays observed.
    updateRegistration(0, orientationField);
    // A null orientation counts as portrait, as does any value other than ORIENTATION_LANDSCAPE,
    // such as ORIENTATION_UNDEFINED.
    boolean landscape = orientationField != null
        && orientationField.get() == Configuration.ORIENTATION_LANDSCAPE;
    // 32:9 is two 16:9 banners side by side at the same height. For example, a strip 1600 wide is
    // 900 high with 16:9 and 450 high with 32:9.
    NUICommunityBindingAdapter.setConstraintDimensionRatio(mainBannerRecyclerview,
        landscape ? "32:9" : "16:9");
  }

  @NonNull
  public static NuiCommunityMainBannerViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityMainBannerViewLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_community_main_banner_view_light, root, false);
    // Binding before adding means a layout that lacks a required view throws before anything is
    // attached to root.
    NuiCommunityMainBannerViewLightBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiCommunityMainBannerViewLightBinding bind(@NonNull View view) {
    // getBinding finds a binding stored on the view by setRootTag. An existing binding of another
    // class is ignored, and a new one is built over the view.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiCommunityMainBannerViewLightBinding) {
      return (NuiCommunityMainBannerViewLightBinding) existing;
    }
    return new NuiCommunityMainBannerViewLightBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
