/*
 * Binds the activity_background_preview layout: a ConstraintLayout root holding an ImageView,
 * close and share ImageButtons and a save Button. Callers either inflate the layout through one of
 * the inflate methods, both of which end in bind, or pass an already inflated tree to bind
 * directly. bind builds the object only after all four children are found, so every public field
 * is non-null afterwards.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityBackgroundPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull ImageButton closeBtn, @NonNull Button saveBtn,
      @NonNull ImageButton shareBtn) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.closeBtn = closeBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root's layout attributes are not turned
   * into layout params.
   */
  @NonNull
  public static ActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lets the root's layout attributes become matching
    // layout params, and attaching is done by hand below. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both closeBtn and saveBtn are missing, closeBtn's ID is
      // the one reported.
      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ActivityBackgroundPreviewBinding((ConstraintLayout) rootView, backgroundIv,
          closeBtn, saveBtn, shareBtn);
    }
    // Reached only through a break, so id still holds the ID of the view that failed;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
