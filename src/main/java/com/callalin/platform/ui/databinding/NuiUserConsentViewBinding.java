/*
 * Binds the consent popup to the ResultSet of a consent popup response and one click listener.
 * setConsentPopupResultSet (bit 0x1) and setOnClickListener (bit 0x2) schedule executeBindings.
 * That pass reads contents_info for the title, the contents and the negative button's label, then
 * gives both buttons the listener. No fields are observed, so the texts change only when a setter
 * or invalidateAll runs. The buttons, title and scroll view are public, while tvContents is
 * written only from the bound data.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPConsentPopupContentsInfo;
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPGetConsentPopupResponse;
import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;

/**
 * User consent popup: title, scrolling contents and the two buttons. The positive button's text
 * is set by the dialog, since it depends on the button type.
 */
public class NuiUserConsentViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ScrollView scrollViewContents;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final TextView tvContents;

  /**
   * Null, or a result set whose contents_info is null, leaves all three texts as they were last
   * bound.
   */
  @Nullable
  protected NXPGetConsentPopupResponse.ResultSet mConsentPopupResultSet;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  /**
   * All five views are required. setRootTag lets a later bind on this view return this instance,
   * and invalidateAll replaces the initial -1 with 0x4 to schedule the first pass.
   */
  public NuiUserConsentViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.btnNegative = requireView(root, R.id.btnNegative);
    this.btnPositive = requireView(root, R.id.btnPositive);
    this.scrollViewContents = requireView(root, R.id.scrollViewContents);
    this.tvTitle = requireView(root, R.id.tvTitle);
    this.tvContents = requireView(root, R.id.tvContents);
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
   * Any nonzero mask makes executeBindings redo every text and listener, so setting the same
   * result set again refreshes the popup.
   */
  public void setConsentPopupResultSet(@Nullable NXPGetConsentPopupResponse.ResultSet consentPopupResultSet) {
    this.mConsentPopupResultSet = consentPopupResultSet;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.consentPopupResultSet);
    super.requestRebind();
  }

  @Nullable
  public NXPGetConsentPopupResponse.ResultSet getConsentPopupResultSet() {
    return mConsentPopupResultSet;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Returns false for ids this layout does not declare; a value of the wrong type throws
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.consentPopupResultSet == variableId) {
      setConsentPopupResultSet((NXPGetConsentPopupResponse.ResultSet) variable);
      return true;
    }
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  /**
   * 0x4 is the full-rebind bit, one above the two variable bits.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    NXPGetConsentPopupResponse.ResultSet resultSet = mConsentPopupResultSet;
    // Two null checks in one step: a missing result set and a missing contents_info both leave
    // contentsInfo null and skip the texts.
    NXPConsentPopupContentsInfo contentsInfo = resultSet != null ? resultSet.getContents_info() : null;
    if (contentsInfo != null) {
      tvTitle.setText(contentsInfo.getTitle());
      tvContents.setText(contentsInfo.getContents());
      // Of the two buttons, only the negative one takes its label from the response.
      btnNegative.setText(contentsInfo.getCancel_button_name());
    }
    // The listener is set even without contents, and both buttons share it, so it must tell them
    // apart by view; null removes their click handling.
    btnPositive.setOnClickListener(mOnClickListener);
    btnNegative.setOnClickListener(mOnClickListener);
  }

  @NonNull
  public static NuiUserConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiUserConsentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply only layout params; the view is bound
    // before it is added, and attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.nui_user_consent_view, root, false);
    NuiUserConsentViewBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiUserConsentViewBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiUserConsentViewBinding) {
      return (NuiUserConsentViewBinding) existing;
    }
    return new NuiUserConsentViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
