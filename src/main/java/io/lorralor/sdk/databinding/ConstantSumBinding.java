/*
 * Wraps constant_sum, a LinearLayout root that contains a second LinearLayout,
 * constantSumContainer, and a total TextView. inflate produces the tree and bind resolves both
 * children by id, returning a binding only if both exist.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for constant_sum. An instance is constructed only after all
 * 2 views have been found.
 */
public final class ConstantSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same class as the root but a different object. It is found by its id below the root, while the
   * root itself is reached through getRoot.
   */
  @NonNull
  public final LinearLayout constantSumContainer;

  @NonNull
  public final TextView totalText;

  private ConstantSumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constantSumContainer, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.constantSumContainer = constantSumContainer;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, distinct from constantSumContainer.
    return rootView;
  }

  @NonNull
  public static ConstantSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstantSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.constant_sum, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstantSumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // If the container is missing, id stays R.id.constant_sum_container and total_text is never
      // looked up.
      id = R.id.constant_sum_container;
      LinearLayout constantSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (constantSumContainer == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new ConstantSumBinding((LinearLayout) rootView, constantSumContainer, totalText);
    }
    // getResourceName turns the numeric id into a readable name, so the message identifies the
    // view by its layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
