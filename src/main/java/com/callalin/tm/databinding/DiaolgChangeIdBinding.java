/*
 * Holds typed references to the views of R.layout.diaolg_change_id so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds each required child by id, wraps the nested progress overlay in its own binding, and only
 * then runs the private constructor. Every field is set once at construction, and the object keeps
 * nothing but those view references.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgChangeIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageButton editClearBtn;

  @NonNull
  public final ImageView editVisibleImg;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView popupTitleTv;

  /**
   * Kept as a binding rather than a View, so the overlay's own children are reached through it; it
   * is created by OverlayProgressBinding.bind inside bind.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final TextView resultTv;

  private DiaolgChangeIdBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageButton editClearBtn, @NonNull ImageView editVisibleImg, @NonNull EditText inputEt,
      @NonNull Button okBtn, @NonNull TextView popupTitleTv, @NonNull OverlayProgressBinding progressView,
      @NonNull TextView resultTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editClearBtn = editClearBtn;
    this.editVisibleImg = editVisibleImg;
    this.inputEt = inputEt;
    this.okBtn = okBtn;
    this.popupTitleTv = popupTitleTv;
    this.progressView = progressView;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgChangeIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgChangeIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can resolve the root's layout params against it, while
    // false keeps the root detached; with attachToParent true and a null parent, the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.diaolg_change_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgChangeIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order written, so when several views are missing the error names
      // the earliest: with both okBtn and resultTv absent, the message reports okBtn.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editClearBtn;
      ImageButton editClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (editClearBtn == null) {
        break missingId;
      }

      id = R.id.editVisibleImg;
      ImageView editVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleImg == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.popupTitleTv;
      TextView popupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The overlay binding is made before resultTv is looked up, so an exception thrown by
      // OverlayProgressBinding.bind would come ahead of the missing-view check for resultTv.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; a root of another type makes bind
      // throw ClassCastException even when every child was found.
      return new DiaolgChangeIdBinding((ConstraintLayout) rootView, cancelBtn, editClearBtn,
          editVisibleImg, inputEt, okBtn, popupTitleTv, binding_progressView, resultTv);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
