/*
 * Data binding for nui_community_banner_item_light with four variables: ObservableInt holders for
 * orientation and main-banner width, the banner and its type. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings registers the two holders under local ids 0
 * and 1, so a later set on either reaches onFieldChange and schedules another pass. Every pass
 * recomputes the root width for main banners, whether the error text or the image is shown, and
 * which image URL is loaded.
 */
package com.callalin.platform.ui.databinding;

import android.content.res.Configuration;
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.community.NUIBannerType;
import com.callalin.platform.ui.community.NUICommunityBindingAdapter;
import com.callalin.platform.ui.community.models.NUICommunityBanner;

/**
 * One community banner: its image (horizontal in landscape, vertical otherwise), or the error
 * text when the banner is empty. Main banners take the width the home computed.
 */
public class NuiCommunityBannerItemLightBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  private final ImageView bannerImage;

  @Nullable
  protected ObservableInt mOrientation;

  @Nullable
  protected ObservableInt mMainBannerWidth;

  @Nullable
  protected NUICommunityBanner mBanner;

  @Nullable
  protected NUIBannerType mType;

  /**
   * One bit per observed field (the first 2) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiCommunityBannerItemLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable fields: the orientation holder at local id 0 and the width holder at 1.
    super(bindingComponent, root, 2);
    this.errorText = requireView(root, R.id.errorText);
    this.bannerImage = requireView(root, R.id.bannerImage);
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

  public void setOrientation(@Nullable ObservableInt orientation) {
    this.mOrientation = orientation;
    synchronized (this) {
      // 0x4 is set when the orientation holder is replaced, while 0x1 is set when the value inside
      // that holder changes.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.orientation);
    super.requestRebind();
  }

  @Nullable
  public ObservableInt getOrientation() {
    return mOrientation;
  }

  public void setMainBannerWidth(@Nullable ObservableInt mainBannerWidth) {
    this.mMainBannerWidth = mainBannerWidth;
    synchronized (this) {
      // 0x8 is set when the width holder is replaced, while 0x2 is set when its value changes.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mainBannerWidth);
    super.requestRebind();
  }

  @Nullable
  public ObservableInt getMainBannerWidth() {
    return mMainBannerWidth;
  }

  public void setBanner(@Nullable NUICommunityBanner banner) {
    this.mBanner = banner;
    synchronized (this) {
      // The remaining bits are 0x10 for banner, 0x20 for type and 0x40 for a full rebind.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.banner);
    super.requestRebind();
  }

  @Nullable
  public NUICommunityBanner getBanner() {
    return mBanner;
  }

  public void setType(@Nullable NUIBannerType type) {
    this.mType = type;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Nullable
  public NUIBannerType getType() {
    return mType;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.orientation == variableId) {
      // Each branch casts to that variable's type, so a wrong object for a matching id throws
      // ClassCastException.
      setOrientation((ObservableInt) variable);
      return true;
    }
    if (BR.mainBannerWidth == variableId) {
      setMainBannerWidth((ObservableInt) variable);
      return true;
    }
    if (BR.banner == variableId) {
      setBanner((NUICommunityBanner) variable);
      return true;
    }
    if (BR.type == variableId) {
      setType((NUIBannerType) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only the top bit is enough, because executeBindings does not look at which bit is
      // set.
      mDirtyFlags = 0x40L;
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
      // Swapping the flags out under the lock keeps any bit set during the pass for the next pass.
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    ObservableInt orientationField = mOrientation;
    // The holder is registered even when it is null, which drops the listener on a previously held
    // holder.
    updateRegistration(0, orientationField);
    ObservableInt widthField = mMainBannerWidth;
    updateRegistration(1, widthField);
    // Any value other than ORIENTATION_LANDSCAPE picks the vertical image, and so does a null
    // holder.
    boolean landscape = orientationField != null
        && orientationField.get() == Configuration.ORIENTATION_LANDSCAPE;
    // Width is set only for MAIN_BANNER with a non-null holder; other types leave the root's
    // current width as it is, including a width set on an earlier pass.
    if (mType == NUIBannerType.MAIN_BANNER && widthField != null) {
      NUICommunityBindingAdapter.setWidth(getRoot(), widthField.get());
    }

    NUICommunityBanner banner = mBanner;
    // A null banner counts as empty: the error text is shown, the image is gone and the URL passed
    // on stays null.
    boolean empty = banner == null || banner.isEmptyBanner();
    errorText.setVisibility(empty ? View.VISIBLE : View.GONE);
    bannerImage.setVisibility(empty ? View.GONE : View.VISIBLE);
    String imageUrl = null;
    if (banner != null) {
      // For example, a holder at ORIENTATION_LANDSCAPE (2) selects the horizontal URL, and one at
      // ORIENTATION_PORTRAIT (1) selects the vertical URL.
      imageUrl = landscape ? banner.getHorizontalImageUrl() : banner.getVerticalImageUrl();
    }
    // The adapter is called on every pass, even for an empty banner, and its last two arguments
    // are always null.
    NUICommunityBindingAdapter.setImageUrl(bannerImage, imageUrl, null, null);
  }

  @NonNull
  public static NuiCommunityBannerItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityBannerItemLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_community_banner_item_light, root, false);
    NuiCommunityBannerItemLightBinding binding = bind(view);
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
  public static NuiCommunityBannerItemLightBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiCommunityBannerItemLightBinding) {
      return (NuiCommunityBannerItemLightBinding) existing;
    }
    // The new binding tags the view in its constructor, so later bind calls on this view return
    // this instance.
    return new NuiCommunityBannerItemLightBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
