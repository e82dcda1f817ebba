/*
 * Binds the number_badge layout to a holder with a FrameLayout root, bgLayout and numLabel.
 * inflate builds the tree and delegates to bind. bind looks up bg_layout, then num_label, and
 * returns the holder or throws naming the first one missing.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKRoundCornerLayout;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for number_badge. An instance is constructed only after all
 * 2 views have been found.
 */
public final class NumberBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MTKRoundCornerLayout; bind fails with ClassCastException if bg_layout is a view of
   * another class.
   */
  @NonNull
  public final MTKRoundCornerLayout bgLayout;

  @NonNull
  public final TextView numLabel;

  /**
   * Private, so every holder comes through bind with both children already found.
   */
  private NumberBadgeBinding(@NonNull FrameLayout rootView, @NonNull MTKRoundCornerLayout bgLayout, @NonNull TextView numLabel) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.numLabel = numLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.number_badge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.bg_layout;
      MTKRoundCornerLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below rootView, so num_label may sit inside
      // bgLayout or beside it.
      id = R.id.num_label;
      TextView numLabel = ViewBindings.findChildViewById(rootView, id);
      if (numLabel == null) {
        break missingId;
      }

      return new NumberBadgeBinding((FrameLayout) rootView, bgLayout, numLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if bg_layout is missing, id still equals the bg_layout id. num_label is never
    // searched, and the message ends with bg_layout's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
