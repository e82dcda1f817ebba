/*
 * Inflates the view_editor_image layout, or wraps an existing one, and exposes its
 * ConstraintLayout root and the single ImageView with id target_iv. bind either returns the pair
 * or throws an error naming target_iv.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ViewEditorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child bound. bind fails if target_iv is absent or is not an ImageView.
   */
  @NonNull
  public final ImageView targetIv;

  private ViewEditorImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView targetIv) {
    this.rootView = rootView;
    this.targetIv = targetIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path after this block can only ever report target_iv.
    missingId: {
      id = R.id.target_iv;
      ImageView targetIv = ViewBindings.findChildViewById(rootView, id);
      if (targetIv == null) {
        break missingId;
      }

      return new ViewEditorImageBinding((ConstraintLayout) rootView, targetIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
