/*
 * Inflates the overlay_progress layout and wraps only its ConstraintLayout root, with no child
 * views bound by id. Both inflate overloads hand the new view to bind, which checks for null and
 * casts.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callalin.tm.R;

public final class OverlayProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static OverlayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private OverlayProgressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static OverlayProgressBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time, so a null argument is
    // rejected here with the message rootView instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OverlayProgressBinding((ConstraintLayout) rootView);
  }
}
