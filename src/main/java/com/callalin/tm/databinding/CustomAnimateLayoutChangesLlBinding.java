/*
 * Wraps the custom_animate_layout_changes_ll layout, whose root is the only view exposed. bind
 * looks up no child ids. It casts the given view to LinearLayout and stores it twice, as rootView
 * and layoutRoot, so both fields refer to the same object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callalin.tm.R;

public final class CustomAnimateLayoutChangesLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  private CustomAnimateLayoutChangesLlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAnimateLayoutChangesLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAnimateLayoutChangesLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_animate_layout_changes_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnimateLayoutChangesLlBinding bind(@NonNull View rootView) {
    // This explicit null check throws a NullPointerException naming the parameter before the cast.
    // With no id lookups, there is no resource name to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    return new CustomAnimateLayoutChangesLlBinding((LinearLayout) rootView, layoutRoot);
  }
}
