/*
 * Wraps the image_upload layout in a typed holder with two child references and the LinearLayout
 * root. inflate creates the tree and delegates to bind. bind resolves both ids in order and either
 * builds the holder or throws naming the first missing id.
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
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for image_upload. An instance is constructed only after all
 * 2 views have been found.
 */
public final class ImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKConfirmButton pickButton;

  /**
   * A LinearLayout reference; bind fails with ClassCastException if thumbnail_container belongs to
   * a view of another class.
   */
  @NonNull
  public final LinearLayout thumbnailContainer;

  private ImageUploadBinding(@NonNull LinearLayout rootView, @NonNull MTKConfirmButton pickButton, @NonNull LinearLayout thumbnailContainer) {
    this.rootView = rootView;
    this.pickButton = pickButton;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.image_upload, parent, false);
    // When true, the root is appended after parent's existing children, since addView without an
    // index adds at the end.
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.pick_button;
      MTKConfirmButton pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      // Reached only when pick_button was found. If this lookup fails, id already holds the
      // thumbnail_container id for the message below.
      LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      return new ImageUploadBinding((LinearLayout) rootView, pickButton, thumbnailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with getResourceName's package:type/entry text, for
    // example ending in id/pick_button when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
