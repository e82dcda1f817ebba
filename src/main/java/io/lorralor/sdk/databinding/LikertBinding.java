/*
 * Turns the likert layout into a holder of five child LinearLayouts and the LinearLayout root.
 * inflate builds the tree and passes the root to bind, which resolves the five ids in declaration
 * order. The holder is constructed only when all five are present, so a layout variant that omits
 * any one of them cannot be bound.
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
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for likert. An instance is constructed only after all
 * 5 views have been found.
 */
public final class LikertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five children share the LinearLayout type, so two ids swapped in the layout would still
   * bind without error; only presence and class are checked.
   */
  @NonNull
  public final LinearLayout fivePointScaleLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout radioButtonLayout;

  @NonNull
  public final LinearLayout sevenPointScaleLayout;

  @NonNull
  public final LinearLayout choiceBoxLayout;

  private LikertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fivePointScaleLayout, @NonNull LinearLayout labelLayout, @NonNull LinearLayout radioButtonLayout, @NonNull LinearLayout sevenPointScaleLayout, @NonNull LinearLayout choiceBoxLayout) {
    this.rootView = rootView;
    this.fivePointScaleLayout = fivePointScaleLayout;
    this.labelLayout = labelLayout;
    this.radioButtonLayout = radioButtonLayout;
    this.sevenPointScaleLayout = sevenPointScaleLayout;
    this.choiceBoxLayout = choiceBoxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps no layout params from its XML; set them when adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.likert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // Each later lookup runs only if every earlier one succeeded, so the first failure wins and
      // the remaining ids are not searched.
      id = R.id.five_point_scale_layout;
      LinearLayout fivePointScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fivePointScaleLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.radio_button_layout;
      LinearLayout radioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayout == null) {
        break missingId;
      }

      id = R.id.seven_point_scale_layout;
      LinearLayout sevenPointScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sevenPointScaleLayout == null) {
        break missingId;
      }

      id = R.id.choice_box_layout;
      LinearLayout choiceBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceBoxLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all five
      // searches have already passed.
      return new LikertBinding((LinearLayout) rootView, fivePointScaleLayout, labelLayout, radioButtonLayout, sevenPointScaleLayout, choiceBoxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with seven_point_scale_layout absent, the first three lookups pass and the fourth
    // breaks with id set to its id. choice_box_layout is never searched, and the exception names
    // seven_point_scale_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
