/*
 * Data binding for the multi-quantity payment caution layout. It copies five texts and one click
 * listener from observable fields of the view model onto three text views and two buttons. Each
 * field occupies one of six observed slots. A change in any slot, or a new view model, sets a
 * dirty bit and schedules executeBindings, which re-reads every field and re-registers each slot
 * through observe. The views are private, so the view model is the only way to change them.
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
import com.callalin.platform.ui.store.ui.view.NUIStoreMultiQuantityPaymentCautionView;

/**
 * Payment caution: header, caution and footer texts with the cancel and purchase buttons, all
 * taken from observable fields of the view model.
 */
public class NuiStoreMultiQuantityPaymentCautionViewBinding extends ViewDataBinding {
  @NonNull
  private final Button cancelButton;

  @NonNull
  private final TextView mqCautionDescription;

  @NonNull
  private final TextView mqCautionFooterDescription;

  @NonNull
  private final TextView mqCautionHeaderDescription;

  @NonNull
  private final Button purchaseButton;

  @Nullable
  protected NUIStoreMultiQuantityPaymentCautionView.ViewModel mViewModel;

  /**
   * One bit per observed field (the first 6) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiStoreMultiQuantityPaymentCautionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 to 5, in the order used in executeBindings: header, caution, footer, cancel
    // text, purchase text, click listener.
    super(bindingComponent, root, 6);
    this.cancelButton = requireView(root, R.id.cancelButton);
    this.mqCautionDescription = requireView(root, R.id.mqCautionDescription);
    this.mqCautionFooterDescription = requireView(root, R.id.mqCautionFooterDescription);
    this.mqCautionHeaderDescription = requireView(root, R.id.mqCautionHeaderDescription);
    this.purchaseButton = requireView(root, R.id.purchaseButton);
    setRootTag(root);
    // Starts with the full-rebind bit 0x80 set, so the first executeBindings runs even before a
    // view model is set.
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

  public void setViewModel(@Nullable NUIStoreMultiQuantityPaymentCautionView.ViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x40 is the variable bit, just above the six field bits 0x01 to 0x20.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public NUIStoreMultiQuantityPaymentCautionView.ViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NUIStoreMultiQuantityPaymentCautionView.ViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting instead of OR-ing is enough, since executeBindings handles any non-zero value
      // by re-reading every field.
      mDirtyFlags = 0x80L;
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
    if (localFieldId >= 0 && localFieldId < 6) {
      synchronized (this) {
        // For example, a change in slot 3, the cancel text, sets 1L << 3, which is 0x8.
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
    NUIStoreMultiQuantityPaymentCautionView.ViewModel viewModel = mViewModel;
    // With no view model the pass ends here, leaving the views and the slot registrations as they
    // were.
    if (viewModel == null) {
      return;
    }
    // Every field is read on each pass, whichever bit was set. Slot numbers 0 to 5 must stay below
    // the 6 given to super and checked in onFieldChange.
    mqCautionHeaderDescription.setText(observe(0, viewModel.getHeaderDescription()));
    mqCautionDescription.setText(observe(1, viewModel.getCautionDescription()));
    mqCautionFooterDescription.setText(observe(2, viewModel.getFooterDescription()));
    cancelButton.setText(observe(3, viewModel.getCancelButtonText()));
    purchaseButton.setText(observe(4, viewModel.getPurchaseButtonText()));
    // Both buttons get the same listener, so the clicked View it receives is what tells them
    // apart. A null listener clears clicks on both.
    NUIClickListener clickListener = observe(5, viewModel.getOnClickListener());
    cancelButton.setOnClickListener(clickListener);
    purchaseButton.setOnClickListener(clickListener);
  }

  /**
   * Observes the field under the given slot and returns its current value.
   */
  @Nullable
  private <T> T observe(int localFieldId, @Nullable ObservableField<T> field) {
    // Points this slot at the given field, dropping any listener on a field it watched before. A
    // null field leaves the slot unwatched and yields null, which setText shows as empty.
    updateRegistration(localFieldId, field);
    return field != null ? field.get() : null;
  }

  @NonNull
  public static NuiStoreMultiQuantityPaymentCautionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiStoreMultiQuantityPaymentCautionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_store_multi_quantity_payment_caution_view, root, false);
    // Binding before attaching means a missing child throws before the view is added to root.
    NuiStoreMultiQuantityPaymentCautionViewBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiStoreMultiQuantityPaymentCautionViewBinding bind(@NonNull View view) {
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiStoreMultiQuantityPaymentCautionViewBinding) {
      return (NuiStoreMultiQuantityPaymentCautionViewBinding) existing;
    }
    return new NuiStoreMultiQuantityPaymentCautionViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
