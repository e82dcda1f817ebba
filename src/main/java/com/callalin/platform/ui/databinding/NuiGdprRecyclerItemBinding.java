/*
 * Binds one GDPR terms row to a NUIObservableTermsItem. The check box shows and writes back the
 * item's checked state, and its enabled state follows the item's ObservableBoolean. The
 * description shows the item's ObservableField text with clickable links. setTermsItem marks the
 * variable dirty and requests a rebind; executeBindings subscribes to the item and its two
 * observable members, writes all three views and installs the check listener. A change reported by
 * any of the three observables reaches onFieldChange and reruns the whole bind.
 */
package com.callalin.platform.ui.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.auth.terms.viewmodel.NUIObservableTermsItem;

/**
 * One terms row: a check box bound both ways to the item's checked state, enabled as the item
 * says, and the item's description with its links.
 */
public class NuiGdprRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView description;

  @Nullable
  protected NUIObservableTermsItem mTermsItem;

  /**
   * One bit per observed field (the first 3) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiGdprRecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observed fields: the item at local id 0, its enabled flag at 1 and its description at
    // 2.
    super(bindingComponent, root, 3);
    this.checkBox = requireView(root, R.id.checkBox);
    this.description = requireView(root, R.id.description);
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

  public void setTermsItem(@Nullable NUIObservableTermsItem termsItem) {
    this.mTermsItem = termsItem;
    synchronized (this) {
      // 0x8 is the variable bit, above the three field bits 0x1 to 0x4; 0x10 is the full rebind.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.termsItem);
    super.requestRebind();
  }

  @Nullable
  public NUIObservableTermsItem getTermsItem() {
    return mTermsItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.termsItem == variableId) {
      setTermsItem((NUIObservableTermsItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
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
    if (localFieldId >= 0 && localFieldId < 3) {
      // Ids 0 to 2 match the three registrations in executeBindings; for example, id 2 sets bit
      // 0x4.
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
    NUIObservableTermsItem item = mTermsItem;
    // The item is registered as an observable. A change it reports reruns the bind and rereads the
    // checked state, which has no registration of its own.
    updateRegistration(0, item);
    boolean checked = false;
    boolean enabled = false;
    CharSequence text = null;
    if (item != null) {
      checked = item.getChecked();
      ObservableBoolean enabledField = item.getEnabled();
      // Registered afresh on each pass, so replacing the item or its ObservableBoolean moves the
      // listener to the new object.
      updateRegistration(1, enabledField);
      // A missing ObservableBoolean counts as disabled.
      enabled = enabledField != null && enabledField.get();
      ObservableField<CharSequence> descriptionField = item.getDescription();
      // Registered afresh like the enabled flag; a missing ObservableField leaves the description
      // empty.
      updateRegistration(2, descriptionField);
      text = descriptionField != null ? descriptionField.get() : null;
    }
    // Only a real difference is pushed to the box. After a tap the item already matches the box,
    // so nothing is set again.
    if (checkBox.isChecked() != checked) {
      checkBox.setChecked(checked);
    }
    // With no item bound, the box ends up unchecked and disabled and the description empty.
    checkBox.setEnabled(enabled);
    description.setText(text);
    // The GDPR descriptions carry clickable spans.
    description.setMovementMethod(LinkMovementMethod.getInstance());
    // Two-way: a tap on the box writes the new state back to the item bound at that moment.
    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      NUIObservableTermsItem current = mTermsItem;
      // The listener is replaced on every pass; with no item bound, a tap changes only the box.
      if (current != null) {
        current.setChecked(isChecked);
      }
    });
  }

  @NonNull
  public static NuiGdprRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiGdprRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_gdpr_recycler_item, root, false);
    // Binding before adding means a missing view throws before root is changed.
    NuiGdprRecyclerItemBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiGdprRecyclerItemBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view's root tag; one of another class is ignored, and
    // a new binding is built.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiGdprRecyclerItemBinding) {
      return (NuiGdprRecyclerItemBinding) existing;
    }
    return new NuiGdprRecyclerItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
