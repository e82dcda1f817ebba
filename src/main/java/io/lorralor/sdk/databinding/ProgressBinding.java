/*
 * Holds typed references for the progress layout: a ConstraintLayout root and one TextView inside
 * it. inflate builds the hierarchy, and bind checks for the single required view before
 * constructing the binding.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for progress. An instance is constructed only after all
 * 1 views have been found.
 */
public final class ProgressBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so getRoot returns that type and bind casts to
   * ConstraintLayout; a root of any other class throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentText;

  private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so its layout_
   * attributes matter only after it is added to a container.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.percent_text;
      // If a view with id percent_text exists but is not a TextView, this assignment throws
      // ClassCastException instead of reaching the missing-view message.
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      return new ProgressBinding((ConstraintLayout) rootView, percentText);
    }
    // With a single lookup, id can only be R.id.percent_text at this point, so the message always
    // names percent_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
