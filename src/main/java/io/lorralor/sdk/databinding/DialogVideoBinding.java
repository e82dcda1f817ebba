/*
 * Wraps dialog_video, a FrameLayout root holding a camera container, a permission panel, status
 * and countdown texts, a recording indicator and progress bar, front and rear camera selectors
 * with their texts and bars, record, stop, play and retry image buttons, cancel and confirm
 * buttons, and a loading spinner. inflate builds the tree and passes its root to bind, which
 * resolves all nineteen views by id in the order the fields are declared. The binding is built
 * only after the last lookup succeeds, so no field is ever null. The first absent id ends the
 * search and is named in the thrown exception.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for dialog_video. An instance is constructed only after all
 * 19 views have been found.
 */
public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root and flCameraContainer are both FrameLayout but distinct objects; this one is found by
   * its id below the root.
   */
  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countdownText;

  /**
   * recordingIndicator, viewFrontBar and viewRearBar are typed as plain View, so any view class
   * satisfies their lookups; only their ids are checked.
   */
  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final ProgressBar recordProgress;

  /**
   * frontCameraButton and rearCameraButton are LinearLayout, not Button. Their text and bar views
   * are separate fields found by their own ids, and nothing checks that they sit inside these
   * containers.
   */
  @NonNull
  public final LinearLayout frontCameraButton;

  @NonNull
  public final TextView frontCameraText;

  @NonNull
  public final View viewFrontBar;

  @NonNull
  public final LinearLayout rearCameraButton;

  @NonNull
  public final TextView rearCameraText;

  @NonNull
  public final View viewRearBar;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * loading_view is also the id that ActivityMtkVideoPlayerBinding looks up. R.id names are shared
   * across layouts, and each binding searches only its own root.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Nineteen child views plus the root, passed in the same order in which bind finds them.
   */
  private DialogVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCameraContainer, @NonNull LinearLayout permissionLayout, @NonNull TextView statusText, @NonNull TextView countdownText, @NonNull View recordingIndicator, @NonNull ProgressBar recordProgress, @NonNull LinearLayout frontCameraButton, @NonNull TextView frontCameraText, @NonNull View viewFrontBar, @NonNull LinearLayout rearCameraButton, @NonNull TextView rearCameraText, @NonNull View viewRearBar, @NonNull ImageButton recordButton, @NonNull ImageButton stopButton, @NonNull ImageButton playButton, @NonNull ImageButton retryButton, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.flCameraContainer = flCameraContainer;
    this.permissionLayout = permissionLayout;
    this.statusText = statusText;
    this.countdownText = countdownText;
    this.recordingIndicator = recordingIndicator;
    this.recordProgress = recordProgress;
    this.frontCameraButton = frontCameraButton;
    this.frontCameraText = frontCameraText;
    this.viewFrontBar = viewFrontBar;
    this.rearCameraButton = rearCameraButton;
    this.rearCameraText = rearCameraText;
    this.viewRearBar = viewRearBar;
    this.recordButton = recordButton;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout that bind was given, not flCameraContainer.
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // Across nineteen sequential lookups, id always holds the id of the lookup in progress. For
      // example, if status_text and everything after it were missing, the first two lookups
      // succeed, id becomes R.id.status_text, and the exception names only that view.
      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      View recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.record_progress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.front_camera_button;
      LinearLayout frontCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (frontCameraButton == null) {
        break missingId;
      }

      id = R.id.front_camera_text;
      TextView frontCameraText = ViewBindings.findChildViewById(rootView, id);
      if (frontCameraText == null) {
        break missingId;
      }

      id = R.id.view_front_bar;
      View viewFrontBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFrontBar == null) {
        break missingId;
      }

      id = R.id.rear_camera_button;
      LinearLayout rearCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (rearCameraButton == null) {
        break missingId;
      }

      id = R.id.rear_camera_text;
      TextView rearCameraText = ViewBindings.findChildViewById(rootView, id);
      if (rearCameraText == null) {
        break missingId;
      }

      id = R.id.view_rear_bar;
      View viewRearBar = ViewBindings.findChildViewById(rootView, id);
      if (viewRearBar == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // cancelButton and confirmButton are looked up as Button, unlike the four ImageButton
      // controls above, so the layout must use Button or a subclass for these two ids.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, the block returns and the error path below is never
      // reached.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all nineteen lookups succeed, so a wrong root
      // type fails with ClassCastException rather than with the missing-view message.
      return new DialogVideoBinding((FrameLayout) rootView, flCameraContainer, permissionLayout, statusText, countdownText, recordingIndicator, recordProgress, frontCameraButton, frontCameraText, viewFrontBar, rearCameraButton, rearCameraText, viewRearBar, recordButton, stopButton, playButton, retryButton, cancelButton, confirmButton, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
