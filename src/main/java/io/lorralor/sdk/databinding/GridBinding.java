/*
 * Builds a typed holder for the grid layout. inflate creates the tree and passes its root to bind.
 * bind finds the three children below that root, casts the root to LinearLayout and returns the
 * holder. If any child is absent bind throws instead, so a GridBinding always has every field set.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for grid. An instance is constructed only after all
 * 3 views have been found.
 */
public final class GridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any class under status_view satisfies this lookup.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final Button toggleButton;

  @NonNull
  public final LinearLayout gridsContainer;

  private GridBinding(@NonNull LinearLayout rootView, @NonNull View statusView, @NonNull Button toggleButton, @NonNull LinearLayout gridsContainer) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.toggleButton = toggleButton;
    this.gridsContainer = gridsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.grid, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Calling bind on the freshly inflated root means the inflate and bind paths share one set of
    // lookups and one failure message.
    return bind(root);
  }

  @NonNull
  public static GridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.status_view;
      // findChildViewById searches the children of rootView, so an id placed on the root itself
      // would not match here.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.grids_container;
      LinearLayout gridsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridsContainer == null) {
        break missingId;
      }

      return new GridBinding((LinearLayout) rootView, statusView, toggleButton, gridsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with status_view and toggle_button present and grids_container absent, the third
    // check breaks out with id set to the grids_container id. The exception text is the fixed
    // prefix followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
