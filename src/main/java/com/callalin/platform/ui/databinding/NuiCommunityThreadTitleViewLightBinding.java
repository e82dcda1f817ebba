/*
 * Binds the thread list's title row. It exposes the buttons and title for the caller to wire up
 * and drives the page controller from two variables: an ObservableInt current page and a plain int
 * last page. Each setter sets a dirty bit and requests a rebind. executeBindings clears the flags,
 * subscribes to the current ObservableInt, and writes the page text and the enabled state of both
 * arrows. Once subscribed, updating the ObservableInt alone reruns the binding through
 * onFieldChange, while a new last page needs setLastPage.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

/**
 * Title row of the thread list: the title, the board buttons and the page controller, which
 * shows "current / last" and disables the arrows at either end.
 */
public class NuiCommunityThreadTitleViewLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackBoard;

  @NonNull
  public final Button btnGoBoard;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout pageControllerLayout;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private: its text comes only from the two page variables.
   */
  @NonNull
  private final TextView pageText;

  @Nullable
  protected ObservableInt mCurrentPage;

  /**
   * Stays 0 until set. With no current page this gives "0 / 0" and both arrows disabled.
   */
  protected int mLastPage;

  /**
   * One bit per observed field (the first 1) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiCommunityThreadTitleViewLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field, local id 0, used for the current page ObservableInt.
    super(bindingComponent, root, 1);
    this.btnBackBoard = requireView(root, R.id.btnBackBoard);
    this.btnGoBoard = requireView(root, R.id.btnGoBoard);
    this.nextButton = requireView(root, R.id.nextButton);
    this.pageControllerLayout = requireView(root, R.id.pageControllerLayout);
    this.previousButton = requireView(root, R.id.previousButton);
    this.titleText = requireView(root, R.id.titleText);
    this.pageText = requireView(root, R.id.pageText);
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

  public void setCurrentPage(@Nullable ObservableInt currentPage) {
    this.mCurrentPage = currentPage;
    synchronized (this) {
      // 0x2 marks a new ObservableInt. It is subscribed only at the next executeBindings, and that
      // same pass reads its value at that moment.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.currentPage);
    super.requestRebind();
  }

  @Nullable
  public ObservableInt getCurrentPage() {
    return mCurrentPage;
  }

  public void setLastPage(int lastPage) {
    this.mLastPage = lastPage;
    synchronized (this) {
      // 0x4 marks the last page; 0x1 is the observed field and 0x8 the full rebind.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.lastPage);
    super.requestRebind();
  }

  public int getLastPage() {
    return mLastPage;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.currentPage == variableId) {
      setCurrentPage((ObservableInt) variable);
      return true;
    }
    if (BR.lastPage == variableId) {
      // Unboxes the Integer, so a null value throws NullPointerException and another type throws
      // ClassCastException.
      setLastPage((Integer) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
      // Only local id 0 passes the range check: the current page ObservableInt registered in
      // executeBindings.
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
    ObservableInt currentPageField = mCurrentPage;
    // Moves the slot 0 listener onto the current ObservableInt, so later changes to its value come
    // back through onFieldChange.
    updateRegistration(0, currentPageField);
    // A missing ObservableInt reads as page 0.
    int currentPage = currentPageField != null ? currentPageField.get() : 0;
    // For example, current 3 and last 10 give "3 / 10".
    pageText.setText(currentPage + " / " + mLastPage);
    // Pages count from 1, so previous is enabled only above page 1; page 1, and a missing page
    // read as 0, disable it.
    previousButton.setEnabled(currentPage > 1);
    // Next is enabled only below the last page: page 3 of 10 enables it, page 10 of 10 disables
    // it.
    nextButton.setEnabled(currentPage < mLastPage);
  }

  @NonNull
  public static NuiCommunityThreadTitleViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityThreadTitleViewLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_community_thread_title_view_light, root, false);
    // Binding before adding means a missing view throws before root is changed.
    NuiCommunityThreadTitleViewLightBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiCommunityThreadTitleViewLightBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view's root tag; one of another class is ignored, and
    // a new binding is built.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiCommunityThreadTitleViewLightBinding) {
      return (NuiCommunityThreadTitleViewLightBinding) existing;
    }
    return new NuiCommunityThreadTitleViewLightBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
