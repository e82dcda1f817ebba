/*
 * Binds the mtk_video_thumbnail layout, rooted in a ConstraintLayout, to a holder of a VideoView,
 * two ImageViews and a CircularProgressIndicator. inflate builds the tree and delegates to bind.
 * bind resolves each id in field order and throws on the first absent one, so every field of a
 * constructed holder is set.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for mtk_video_thumbnail. An instance is constructed only after all
 * 4 views have been found.
 */
public final class MtkVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is the framework VideoView, so a subclass of it placed under video_view still
   * binds.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView videoThumbnailView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private MtkVideoThumbnailBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView, @NonNull ImageView videoThumbnailView, @NonNull ImageView playButton, @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoThumbnailView = videoThumbnailView;
    this.playButton = playButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtkVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtkVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.mtk_video_thumbnail, parent, false);
    // Passing true with a null parent throws NullPointerException here, after inflation has
    // already run.
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtkVideoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.video_view;
      // ImageItemBinding also looks up video_view, but expects an MTKVideoThumbnailView there.
      // Each bind searches only under its own root, so the class required depends on which layout
      // is being bound.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_view;
      ImageView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new MtkVideoThumbnailBinding((ConstraintLayout) rootView, videoView, videoThumbnailView, playButton, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root with video_view and video_thumbnail_view but no play_button throws naming
    // play_button, and loading_view is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
