/*
 * Turns the catalog detail layout into typed view references. inflate builds the tree from
 * R.layout.activity_catalog_detail_view without attaching it, optionally adds it to a parent, and
 * then calls bind. bind resolves thirteen views by ID in a fixed order, wraps the progress overlay
 * in an OverlayProgressBinding, and passes everything to the private constructor, so an instance
 * exists only when every lookup succeeded. A missing view ends in a NullPointerException naming
 * the first absent ID.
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

public final class ActivityCatalogDetailViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerDisplayIv;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Not found by ID: bind assigns the root itself here, so detailCl and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final ImageView fullDisplayIv;

  @NonNull
  public final ConstraintLayout goodNoteLayout;

  @NonNull
  public final ImageView pcBgIv;

  @NonNull
  public final ImageView pcDisplayIv;

  @NonNull
  public final ImageButton pdfBtn;

  @NonNull
  public final ImageView pdfIv;

  /**
   * Holds a nested binding rather than a View; bind wraps the view found under R.id.progressView
   * with OverlayProgressBinding.bind.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final ImageView watchBgIv;

  @NonNull
  public final View whiteBgV;

  /**
   * Private so that bind is the only way to create an instance; it stores references without
   * checking and relies on bind having already rejected nulls.
   */
  private ActivityCatalogDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerDisplayIv, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout detailCl, @NonNull ImageView fullDisplayIv,
      @NonNull ConstraintLayout goodNoteLayout, @NonNull ImageView pcBgIv,
      @NonNull ImageView pcDisplayIv, @NonNull ImageButton pdfBtn, @NonNull ImageView pdfIv,
      @NonNull OverlayProgressBinding progressView, @NonNull Button saveBtn,
      @NonNull ImageButton shareBtn, @NonNull ImageView watchBgIv, @NonNull View whiteBgV) {
    this.rootView = rootView;
    this.centerDisplayIv = centerDisplayIv;
    this.closeBtn = closeBtn;
    this.detailCl = detailCl;
    this.fullDisplayIv = fullDisplayIv;
    this.goodNoteLayout = goodNoteLayout;
    this.pcBgIv = pcBgIv;
    this.pcDisplayIv = pcDisplayIv;
    this.pdfBtn = pdfBtn;
    this.pdfIv = pdfIv;
    this.progressView = progressView;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.watchBgIv = watchBgIv;
    this.whiteBgV = whiteBgV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no ViewGroup from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent, and bind receives the right view; the parent is still passed so the root's layout
    // params are built for it. When attachToParent is true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_catalog_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogDetailViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.centerDisplayIv;
      ImageView centerDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (centerDisplayIv == null) {
        break missingId;
      }

      // If closeBtn is absent, id already holds R.id.closeBtn when the break happens, so the
      // thrown message names closeBtn even though centerDisplayIv was found.
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      ConstraintLayout detailCl = (ConstraintLayout) rootView;

      id = R.id.fullDisplayIv;
      ImageView fullDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (fullDisplayIv == null) {
        break missingId;
      }

      id = R.id.goodNoteLayout;
      ConstraintLayout goodNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodNoteLayout == null) {
        break missingId;
      }

      id = R.id.pcBgIv;
      ImageView pcBgIv = ViewBindings.findChildViewById(rootView, id);
      if (pcBgIv == null) {
        break missingId;
      }

      id = R.id.pcDisplayIv;
      ImageView pcDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (pcDisplayIv == null) {
        break missingId;
      }

      id = R.id.pdfBtn;
      ImageButton pdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtn == null) {
        break missingId;
      }

      id = R.id.pdfIv;
      ImageView pdfIv = ViewBindings.findChildViewById(rootView, id);
      if (pdfIv == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Reached only once progressView is non-null; the nested binding is built before the
      // remaining lookups run.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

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

      id = R.id.watchBgIv;
      ImageView watchBgIv = ViewBindings.findChildViewById(rootView, id);
      if (watchBgIv == null) {
        break missingId;
      }

      id = R.id.whiteBgV;
      View whiteBgV = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgV == null) {
        break missingId;
      }

      return new ActivityCatalogDetailViewBinding((ConstraintLayout) rootView, centerDisplayIv,
          closeBtn, detailCl, fullDisplayIv, goodNoteLayout, pcBgIv, pcDisplayIv, pdfBtn, pdfIv,
          binding_progressView, saveBtn, shareBtn, watchBgIv, whiteBgV);
    }
    // A full resource name has the form package:type/entry, for example
    // "com.callalin.tm:id/closeBtn", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
