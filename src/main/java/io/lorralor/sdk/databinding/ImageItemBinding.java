/*
 * Turns image_item into a typed holder. inflate builds the tree, optionally adds it to a parent
 * and calls bind. bind finds postImage, videoView and deleteIcon under the root in that order,
 * casts the root to FrameLayout and builds the holder. A missing view stops the lookups and raises
 * a NullPointerException naming its id, so no holder is ever returned with a null field.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKVideoThumbnailView;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for image_item. An instance is constructed only after all
 * 3 views have been found.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView postImage;

  /**
   * Typed as MTKVideoThumbnailView; the assignment in bind fails with ClassCastException if the
   * view carrying video_view is of another class.
   */
  @NonNull
  public final MTKVideoThumbnailView videoView;

  @NonNull
  public final ImageView deleteIcon;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView postImage, @NonNull MTKVideoThumbnailView videoView, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.postImage = postImage;
    this.videoView = videoView;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent afterwards, and the
    // caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      MTKVideoThumbnailView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast requires the layout root
      // to be a FrameLayout.
      return new ImageItemBinding((FrameLayout) rootView, postImage, videoView, deleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking delete_icon gets past postImage and videoView, then throws with
    // delete_icon's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
