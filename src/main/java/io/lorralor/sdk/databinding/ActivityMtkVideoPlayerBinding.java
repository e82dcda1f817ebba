/*
 * Wraps the activity_mtk_video_player layout. The inflate overloads build the view tree from XML
 * and hand its root to bind, which finds the video, loading and close views by id. A binding
 * exists only when all three were found, so callers can use the public fields without null checks.
 * The root must be a FrameLayout, since bind casts it unconditionally.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_mtk_video_player. An instance is constructed only after all
 * 3 views have been found.
 */
public final class ActivityMtkVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the binding, because bind never reaches the constructor while any
   * lookup returned null.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageButton closeButton;

  private ActivityMtkVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull ProgressBar loadingView, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.loadingView = loadingView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtkVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtkVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_mtk_video_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtkVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // Assigning id before each lookup is what lets the shared error path below name the view: if
      // video_view is found but loading_view is not, id equals R.id.loading_view when the block is
      // left.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityMtkVideoPlayerBinding((FrameLayout) rootView, videoView, loadingView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
