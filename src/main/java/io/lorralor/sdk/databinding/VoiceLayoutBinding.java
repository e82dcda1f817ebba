/*
 * Binds the voice_layout layout: a LinearLayout root with two TextViews (stateLabel and
 * timeLabel), one ProgressBar and four ImageButtons. inflate creates the tree from
 * R.layout.voice_layout, attaches it only when asked, and always finishes through bind. bind
 * resolves the seven ids in field order and returns a binding only when every one was found.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
 * Instances share no state; each binding holds its own final references into one tree.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed view references for voice_layout. An instance is constructed only after all
 * 7 views have been found.
 */
public final class VoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateLabel;

  /**
   * stateLabel and timeLabel are both TextViews, so the ids state_label and time_label alone
   * decide which field receives which view.
   */
  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four ImageButtons are resolved in the order record, stop, play, delete. That order decides
   * which id the error names when more than one is absent.
   */
  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton deleteButton;

  private VoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView stateLabel, @NonNull TextView timeLabel, @NonNull ProgressBar progressBar, @NonNull ImageButton recordButton, @NonNull ImageButton stopButton, @NonNull ImageButton playButton, @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.stateLabel = stateLabel;
    this.timeLabel = timeLabel;
    this.progressBar = progressBar;
    this.recordButton = recordButton;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.voice_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // R.id.progress_bar is the same id constant that VoiceDialogBinding looks up. Each binding
      // searches only beneath its own root, so the two do not collide.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type and throws ClassCastException
      // for any other root.
      return new VoiceLayoutBinding((LinearLayout) rootView, stateLabel, timeLabel, progressBar, recordButton, stopButton, playButton, deleteButton);
    }
    // For example, with state_label and time_label present but progress_bar absent, id is
    // R.id.progress_bar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
