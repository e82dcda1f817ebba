/*
 * Holds typed references to the root LinearLayout of the open_end_view_holder layout, to an
 * MTKExpandingEditText and to a nested LinearLayout. Both inflate overloads end in bind. bind
 * finds each child by id and either returns a fully populated instance or throws, so callers never
 * get a partly filled binding.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKExpandingEditText;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for open_end_view_holder. An instance is constructed only after all
 * 2 views have been found.
 */
public final class OpenEndViewHolderBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. The two public fields point at views inside
   * it, so holding the binding keeps the whole hierarchy reachable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKExpandingEditText expandingEditText;

  @NonNull
  public final LinearLayout shortFormContainer;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private OpenEndViewHolderBinding(@NonNull LinearLayout rootView, @NonNull MTKExpandingEditText expandingEditText, @NonNull LinearLayout shortFormContainer) {
    this.rootView = rootView;
    this.expandingEditText = expandingEditText;
    this.shortFormContainer = shortFormContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater creates no layout params for the root. Its layout_
   * attributes take effect only after a caller adds it to a container.
   */
  @NonNull
  public static OpenEndViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenEndViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.open_end_view_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenEndViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.expanding_edit_text;
      MTKExpandingEditText expandingEditText = ViewBindings.findChildViewById(rootView, id);
      if (expandingEditText == null) {
        break missingId;
      }

      id = R.id.short_form_container;
      LinearLayout shortFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortFormContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups pass. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new OpenEndViewHolderBinding((LinearLayout) rootView, expandingEditText, shortFormContainer);
    }
    // getResourceName turns the int id into its full package:id/entry name. When only the second
    // lookup fails, for example, the message ends in id/short_form_container rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
