/*
 * Binds one consent row from five variables: the consent info for subtitle and description, the
 * link title, two booleans for the switch, and one click listener. Each setter sets its own bit
 * and schedules executeBindings, which rebinds all four views whenever any bit is set. No
 * observable fields are registered, so a change inside the info object shows only after a setter
 * or invalidateAll runs. bind reuses a binding already tagged on the row view.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.board.NUIUserConsentListDialog;

/**
 * One row of the user consent list: subtitle, description, and either a switch or a link, both
 * reporting to one click listener.
 */
public class NuiUserConsentListViewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final SwitchCompat switchUserAgreement;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExternalLink;

  /**
   * Drives setEnabled of the switch; while it is false the switch takes no clicks, so only the
   * link can reach the listener.
   */
  protected boolean mIsSwitchEnabled;

  /**
   * Written to the switch's checked state on every pass, not just when this variable changes.
   */
  protected boolean mIsUserAgreement;

  @Nullable
  protected CharSequence mLinkTitle;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  @Nullable
  protected NUIUserConsentListDialog.UserConsentInfo mUserConsentInfo;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  /**
   * All four views are required. setRootTag lets a later bind on this view return this instance,
   * and invalidateAll replaces the initial -1 with 0x20 before the first pass.
   */
  public NuiUserConsentListViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.subTitleView = requireView(root, R.id.subTitleView);
    this.switchUserAgreement = requireView(root, R.id.switchUserAgreement);
    this.tvDescription = requireView(root, R.id.tvDescription);
    this.tvExternalLink = requireView(root, R.id.tvExternalLink);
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
   * The setters use bits 0x1 (enabled), 0x2 (agreement), 0x4 (link title), 0x8 (listener) and 0x10
   * (info). executeBindings only checks the mask against zero, so the chosen bit does not change
   * what is rebound.
   */
  public void setIsSwitchEnabled(boolean isSwitchEnabled) {
    this.mIsSwitchEnabled = isSwitchEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSwitchEnabled);
    super.requestRebind();
  }

  public boolean getIsSwitchEnabled() {
    return mIsSwitchEnabled;
  }

  public void setIsUserAgreement(boolean isUserAgreement) {
    this.mIsUserAgreement = isUserAgreement;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isUserAgreement);
    super.requestRebind();
  }

  public boolean getIsUserAgreement() {
    return mIsUserAgreement;
  }

  /**
   * A CharSequence keeps any spans, so a styled link title reaches the TextView as it is.
   */
  public void setLinkTitle(@Nullable CharSequence linkTitle) {
    this.mLinkTitle = linkTitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.linkTitle);
    super.requestRebind();
  }

  @Nullable
  public CharSequence getLinkTitle() {
    return mLinkTitle;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setUserConsentInfo(@Nullable NUIUserConsentListDialog.UserConsentInfo userConsentInfo) {
    this.mUserConsentInfo = userConsentInfo;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.userConsentInfo);
    super.requestRebind();
  }

  @Nullable
  public NUIUserConsentListDialog.UserConsentInfo getUserConsentInfo() {
    return mUserConsentInfo;
  }

  /**
   * The two booleans are cast to Boolean and unboxed, so null for either throws
   * NullPointerException; an unknown id returns false, and a wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.isSwitchEnabled == variableId) {
      setIsSwitchEnabled((Boolean) variable);
      return true;
    }
    if (BR.isUserAgreement == variableId) {
      setIsUserAgreement((Boolean) variable);
      return true;
    }
    if (BR.linkTitle == variableId) {
      setLinkTitle((CharSequence) variable);
      return true;
    }
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    if (BR.userConsentInfo == variableId) {
      setUserConsentInfo((NUIUserConsentListDialog.UserConsentInfo) variable);
      return true;
    }
    return false;
  }

  /**
   * 0x20 is the full-rebind bit, just above the five variable bits.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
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
    // Clearing the mask under the setters' lock lets a change that arrives during the pass
    // schedule a new one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    NUIUserConsentListDialog.UserConsentInfo info = mUserConsentInfo;
    // A null info leaves subtitle and description as last bound, while the lines below still run.
    if (info != null) {
      subTitleView.setText(info.getSubtitle());
      tvDescription.setText(info.getDescription());
    }
    // A null link title clears the link text, since TextView shows an empty text for
    // setText(null).
    tvExternalLink.setText(mLinkTitle);
    switchUserAgreement.setEnabled(mIsSwitchEnabled);
    // Each pass sets the checked state back to mIsUserAgreement, so a toggle the user made
    // survives a rebind only if setIsUserAgreement has recorded it first.
    switchUserAgreement.setChecked(mIsUserAgreement);
    // The link and the switch share the listener, which can tell them apart by the view passed to
    // onClick; a null listener removes click handling from both.
    tvExternalLink.setOnClickListener(mOnClickListener);
    switchUserAgreement.setOnClickListener(mOnClickListener);
  }

  @NonNull
  public static NuiUserConsentListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiUserConsentListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply only layout params; the view is bound
    // before it is added, and attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.nui_user_consent_list_view_item, root, false);
    NuiUserConsentListViewItemBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiUserConsentListViewItemBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiUserConsentListViewItemBinding) {
      return (NuiUserConsentListViewItemBinding) existing;
    }
    return new NuiUserConsentListViewItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
