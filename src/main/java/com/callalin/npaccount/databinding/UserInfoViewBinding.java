/*
 * Binds four nullable strings to the text views of the nxp_user_info_view layout and exposes
 * closeButton for the caller to wire. A setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings later clears the bits and writes all four strings into their views in
 * one pass. The bits are read and written only while holding the binding's own monitor.
 */
package com.callalin.npaccount.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callalin.npaccount.BR;
import com.callalin.npaccount.R;
import java.lang.String;

/**
 * The signed-in user's account: the sign-in type, the display name and the npa code, with a close button.
 */
public class UserInfoViewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills: slots 1 to 5 are the views
   * with ids, and slot 0 is the root LinearLayout, which has none.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.loginTypeText, 2);
    sViewsWithIds.put(R.id.displayNameText, 3);
    sViewsWithIds.put(R.id.npaCodeText, 4);
    sViewsWithIds.put(R.id.closeButton, 5);
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView loginTypeText;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView npaCodeText;

  @NonNull
  public final Button closeButton;

  @Nullable
  protected String mTitle;

  @Nullable
  protected String mLoginType;

  @Nullable
  protected String mDisplayName;

  @Nullable
  protected String mNpaCode;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One bit per observed field, then one per variable; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserInfoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 6 as the slot count: the root plus the five views listed in sViewsWithIds.
    // mapBindings walks root's view tree once to fill those slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserInfoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, so onFieldChange is never
    // given a local field id.
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.loginTypeText = (TextView) bindings[2];
    this.displayNameText = (TextView) bindings[3];
    this.npaCodeText = (TextView) bindings[4];
    this.closeButton = (Button) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag ties this binding to root, so a later lookup from that view finds this binding.
    setRootTag(root);
    // Marks all four variables dirty, so the first pass writes every view even when no setter has
    // run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 - 1 is 0xF, which sets bits 0 to 3: title is 0x1, loginType 0x2, displayName 0x4 and
      // npaCode 0x8. With no observed fields, no bits come before them.
      mDirtyFlags = 0x10L - 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from a setter or invalidateAll until the next executeBindings clears the bits.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids are compared with this module's BR. A non-String value throws ClassCastException and
    // null is accepted. Returning false tells the caller this layout has no such variable.
    if (BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
    if (BR.loginType == variableId) {
      setLoginType((String) variable);
      return true;
    }
    if (BR.displayName == variableId) {
      setDisplayName((String) variable);
      return true;
    }
    if (BR.npaCode == variableId) {
      setNpaCode((String) variable);
      return true;
    }
    return false;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getLoginType() {
    return mLoginType;
  }

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  @Nullable
  public String getNpaCode() {
    return mNpaCode;
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      // executeBindings ignores which bit is set and rewrites all four views, so any one bit just
      // forces a full pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setLoginType(@Nullable String loginType) {
    this.mLoginType = loginType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loginType);
    super.requestRebind();
  }

  public void setDisplayName(@Nullable String displayName) {
    this.mDisplayName = displayName;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.displayName);
    super.requestRebind();
  }

  public void setNpaCode(@Nullable String npaCode) {
    this.mNpaCode = npaCode;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.npaCode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no fields are observed, so a field change never requests a
    // rebind.
    switch (localFieldId) {

    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The bits are cleared before the fields are read. A setter that runs after the clear sets
      // its bit again and asks for another pass, so its value is not lost.
      mDirtyFlags = 0;
    }
    // TextView.setText(null) shows empty text, so an unset variable blanks its view.
    titleText.setText(mTitle);
    loginTypeText.setText(mLoginType);
    displayNameText.setText(mDisplayName);
    npaCodeText.setText(mNpaCode);
  }

  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate. DataBindingUtil builds the
    // binding through the mapper registered for this layout.
    return DataBindingUtil.inflate(inflater, R.layout.nxp_user_info_view, root, attachToRoot);
  }

  @NonNull
  public static UserInfoViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated nxp_user_info_view that still carries its layout tag.
    // The null component means the default component.
    return (UserInfoViewBinding) bind(null, view, R.layout.nxp_user_info_view);
  }
}
