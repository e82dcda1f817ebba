/*
 * Binds item_wheel to a typed holder. inflate creates the tree and passes its root to bind. bind
 * finds answerText, then pickerContainer, below the root, casts the root to LinearLayout and
 * stores all three in final fields. The first absent id ends the search with a
 * NullPointerException that names it.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for item_wheel. An instance is constructed only after all
 * 2 views have been found.
 */
public final class ItemWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  /**
   * Typed as FrameLayout, a type that bind enforces through the assignment from findChildViewById.
   */
  @NonNull
  public final FrameLayout pickerContainer;

  private ItemWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText, @NonNull FrameLayout pickerContainer) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.item_wheel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind receives the root even when it was just added to parent, so lookups stay inside this
    // layout and never reach parent's other children.
    return bind(root);
  }

  @NonNull
  public static ItemWheelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.picker_container;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      return new ItemWheelBinding((LinearLayout) rootView, answerText, pickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if answer_text is missing, the first check breaks with id equal to the answer_text
    // id. picker_container is never searched, and the message ends with answer_text's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
