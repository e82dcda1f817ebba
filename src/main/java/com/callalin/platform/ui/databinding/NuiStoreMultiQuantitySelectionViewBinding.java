/*
 * Binds the multi-quantity selection layout to one ViewModel whose seven ObservableFields feed the
 * header, quantity label, footer, both button texts, the shared click listener and the stepper
 * listener. setViewModel, invalidateAll or a change in any observed field sets a bit in
 * mDirtyFlags and schedules executeBindings. That pass clears the mask, reads every field again
 * and registers it under a fixed slot from 0 to 6, so any nonzero mask rebinds the whole layout.
 * bind reuses a binding already tagged on the view, and the inflate methods go through it.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.base.NUIClickListener;
import com.callalin.platform.ui.store.ui.view.NUIStepper;
import com.callalin.platform.ui.store.ui.view.NUIStoreMultiQuantitySelectionView;

/**
 * Quantity selection: header, quantity label and stepper, footer, and the cancel and purchase
 * buttons. Every text and listener comes from an observable field of the view model.
 */
public class NuiStoreMultiQuantitySelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final NUIStepper mqSelectionStepper;

  @NonNull
  private final Button cancelButton;

  @NonNull
  private final TextView mqSelectionFooterDescription;

  @NonNull
  private final TextView mqSelectionHeaderDescription;

  @NonNull
  private final TextView mqSelectionQuantityLabel;

  @NonNull
  private final Button purchaseButton;

  /**
   * Read once per executeBindings pass; each of its seven fields is observed under the slot given
   * in that method, in the order the views are bound.
   */
  @Nullable
  protected NUIStoreMultiQuantitySelectionView.ViewModel mViewModel;

  /**
   * One bit per observed field (the first 7) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  /**
   * The 7 passed to super reserves the observer slots that observe uses, and every listed view
   * must exist in the layout. setRootTag lets a later bind on this view return this instance, and
   * invalidateAll replaces the initial -1 with 0x100 and schedules the first pass.
   */
  public NuiStoreMultiQuantitySelectionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 7);
    this.mqSelectionStepper = requireView(root, R.id.mqSelectionStepper);
    this.cancelButton = requireView(root, R.id.cancelButton);
    this.mqSelectionFooterDescription = requireView(root, R.id.mqSelectionFooterDescription);
    this.mqSelectionHeaderDescription = requireView(root, R.id.mqSelectionHeaderDescription);
    this.mqSelectionQuantityLabel = requireView(root, R.id.mqSelectionQuantityLabel);
    this.purchaseButton = requireView(root, R.id.purchaseButton);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Searches root's descendants for the id and throws a NullPointerException naming the resource
   * entry, so a layout without one of these views fails at construction rather than at first use.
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
   * Bit 0x80 (bit 7) sits just above the seven field bits 0 to 6. executeBindings only tests the
   * whole mask against zero, so which bit is set does not change what gets rebound.
   */
  public void setViewModel(@Nullable NUIStoreMultiQuantitySelectionView.ViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    // notifyPropertyChanged tells observers of this binding that the variable changed;
    // requestRebind then schedules executeBindings instead of running it at once.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public NUIStoreMultiQuantitySelectionView.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Any id other than BR.viewModel returns false, which tells a generic caller the variable is not
   * part of this layout; a value of another type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NUIStoreMultiQuantitySelectionView.ViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Overwrites the mask instead of OR-ing into it, setting bit 8 (0x100), which no setter or field
   * uses; pending bits need no keeping because a pass rebinds everything.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * True from any setter, field change or invalidateAll until executeBindings swaps the mask to
   * zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * localFieldId is the slot given to observe, so slots 0 to 6 map to bits 0x1 to 0x40; a change
   * of the quantity label in slot 1, for example, sets 0x2. Returning true tells the base class to
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field marks its bit; executeBindings reads the new value.
    if (localFieldId >= 0 && localFieldId < 7) {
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
    // Reading and clearing the mask under the lock the setters use means a change that arrives
    // during the pass sets a fresh bit and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    NUIStoreMultiQuantitySelectionView.ViewModel viewModel = mViewModel;
    // With no view model nothing is touched and views keep their earlier text and listeners; since
    // the mask is already cleared, the next setViewModel is what binds them.
    if (viewModel == null) {
      return;
    }
    // Each observe call re-registers its slot, so if a getter returns a different ObservableField
    // than on the last pass, the slot follows the new one.
    mqSelectionHeaderDescription.setText(observe(0, viewModel.getHeaderDescription()));
    mqSelectionQuantityLabel.setText(observe(1, viewModel.getQuantityLabel()));
    mqSelectionFooterDescription.setText(observe(2, viewModel.getFooterDescription()));
    cancelButton.setText(observe(3, viewModel.getCancelButtonText()));
    purchaseButton.setText(observe(4, viewModel.getPurchaseButtonText()));
    // Cancel and purchase share this listener, which must tell them apart by the view it receives;
    // a null listener clears both buttons' click handling.
    NUIClickListener clickListener = observe(5, viewModel.getOnClickListener());
    cancelButton.setOnClickListener(clickListener);
    purchaseButton.setOnClickListener(clickListener);
    NUIStepper.OnStepperValueChangedListener stepperListener =
        observe(6, viewModel.getOnStepperValueChangedListener());
    // A null stepper listener skips the call, so the stepper keeps any listener it already had.
    if (stepperListener != null) {
      NUIStepper.setStepperValueChangedListener(mqSelectionStepper, stepperListener);
    }
  }

  /**
   * Observes the field under the given slot and returns its current value.
   */
  @Nullable
  private <T> T observe(int localFieldId, @Nullable ObservableField<T> field) {
    // A null field still goes through updateRegistration, which drops any earlier observer in that
    // slot, and the method then yields null.
    updateRegistration(localFieldId, field);
    return field != null ? field.get() : null;
  }

  @NonNull
  public static NuiStoreMultiQuantitySelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets root supply only layout params; the view is bound
   * before it is added, and attachToRoot true needs a non-null root.
   */
  @NonNull
  public static NuiStoreMultiQuantitySelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_store_multi_quantity_selection_view, root, false);
    NuiStoreMultiQuantitySelectionViewBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiStoreMultiQuantitySelectionViewBinding bind(@NonNull View view) {
    // A binding of another class on the view is ignored and a new binding of this class is built.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiStoreMultiQuantitySelectionViewBinding) {
      return (NuiStoreMultiQuantitySelectionViewBinding) existing;
    }
    return new NuiStoreMultiQuantitySelectionViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
