/*
 * Binds the survey_video layout: a LinearLayout root, two container layouts (recordLayout and
 * previewLayout) and four image views, three of them ImageButtons. inflate builds the tree from
 * R.layout.survey_video without attaching it, adds it to the given parent if asked, and passes the
 * root to bind. bind looks up the six children in declaration order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not resolve.
 * Each call creates a new binding object.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for survey_video. An instance is constructed only after all
 * 6 views have been found.
 */
public final class SurveyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recordLayout is looked up first, so when the layout lacks it, the error names record_layout no
   * matter which other ids are also missing.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * thumbnail is typed as a plain ImageView, unlike the three ImageButton fields, so the lookup
   * under thumbnail accepts any ImageView subclass, ImageButton included.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton deleteButton;

  private SurveyVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recordLayout, @NonNull ImageButton recordButton, @NonNull FrameLayout previewLayout, @NonNull ImageView thumbnail, @NonNull ImageButton playButton, @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
    this.recordButton = recordButton;
    this.previewLayout = previewLayout;
    this.thumbnail = thumbnail;
    this.playButton = playButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.survey_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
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

      // Reached only when all six lookups returned non-null views. The LinearLayout cast still
      // throws ClassCastException for any other root type.
      return new SurveyVideoBinding((LinearLayout) rootView, recordLayout, recordButton, previewLayout, thumbnail, playButton, deleteButton);
    }
    // id holds the value set just before the failing lookup. For example, it is
    // R.id.preview_layout when the first two views were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
