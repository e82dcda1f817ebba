/*
 * Wraps attached_image, a ConstraintLayout containing an ImageView and a Material
 * CircularProgressIndicator. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves both children by id, casts the root and constructs the binding; a missing child
 * makes it throw instead. Instances are immutable and hold the views they were built from.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for attached_image. An instance is constructed only after all
 * 2 views have been found.
 */
public final class AttachedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the Material component class, so the layout must use CircularProgressIndicator or a
   * subclass under this id; a plain ProgressBar would fail the assignment in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  private AttachedImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AttachedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.attached_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachedImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // Lookup order is image_view, then progress_circular. When both are missing, the error names
      // image_view, because the block exits on the first null.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      return new AttachedImageBinding((ConstraintLayout) rootView, imageView, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
