/*
 * Binds the voice_dialog layout: a LinearLayout root and ten children, namely two TextViews, two
 * ProgressBars, four ImageButtons and two Buttons. A binding is always created by inflate followed
 * by bind, or by bind alone on an existing tree, so bind is the single place where ids are
 * resolved. Lookups follow the field order from statusText to submitButton. The first id that
 * resolves to nothing aborts the whole binding with a NullPointerException naming it. A returned
 * instance never has a null field, and its references stay fixed to the tree it was bound to.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed view references for voice_dialog. An instance is constructed only after all
 * 10 views have been found.
 */
public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timerText;

  /**
   * progressBar and loadingView are both ProgressBars, and only their ids, progress_bar and
   * loading_view, tell them apart. Swapping those ids in the layout would swap the fields without
   * any error.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The four ImageButton fields are filled in the order record, stop, play, refresh. That order
   * decides which id the error names when several are absent.
   */
  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton refreshButton;

  /**
   * cancelButton and submitButton are text Buttons. A layout using ImageButton under these ids
   * would fail with ClassCastException, because ImageButton is not a Button subclass.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  private VoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull TextView timerText, @NonNull ProgressBar progressBar, @NonNull ProgressBar loadingView, @NonNull ImageButton recordButton, @NonNull ImageButton stopButton, @NonNull ImageButton playButton, @NonNull ImageButton refreshButton, @NonNull Button cancelButton, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.timerText = timerText;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.recordButton = recordButton;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.refreshButton = refreshButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.voice_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point; the cast of rootView is the last check and
      // rejects any root that is not a LinearLayout.
      return new VoiceDialogBinding((LinearLayout) rootView, statusText, timerText, progressBar, loadingView, recordButton, stopButton, playButton, refreshButton, cancelButton, submitButton);
    }
    // For example, if status_text and timer_text resolve but progress_bar does not, id is
    // R.id.progress_bar here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
