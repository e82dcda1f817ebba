/*
 * Holds typed references to the views of fragment_open_pass_key_continue: a close ImageButton, the
 * key EditText, a visibility image and its toggle button, a warning icon and text, an OK Button,
 * and a nested binding for the included progress overlay. bind resolves each child by id in
 * declaration order. For progress_view it finds the included root and hands it to
 * OverlayProgressBinding.bind, so the overlay is bound before this binding is built.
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

/**
 * Binds fragment_open_pass_key_continue, written after the layout its callers use.
 */
public final class FragmentOpenPassKeyContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final EditText inputOpenKeyEt;

  /**
   * editVisibleImg and editVisibleBtn are separate views with separate ids, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final ImageView editVisibleImg;

  @NonNull
  public final ImageButton editVisibleBtn;

  @NonNull
  public final ImageView warningIv;

  @NonNull
  public final TextView warningTv;

  @NonNull
  public final Button okBtn;

  /**
   * Typed as the nested binding rather than a View, so the overlay's root and children are reached
   * through it.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  private FragmentOpenPassKeyContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn,
      @NonNull EditText inputOpenKeyEt,
      @NonNull ImageView editVisibleImg,
      @NonNull ImageButton editVisibleBtn,
      @NonNull ImageView warningIv,
      @NonNull TextView warningTv,
      @NonNull Button okBtn,
      @NonNull OverlayProgressBinding progressView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.inputOpenKeyEt = inputOpenKeyEt;
    this.editVisibleImg = editVisibleImg;
    this.editVisibleBtn = editVisibleBtn;
    this.warningIv = warningIv;
    this.warningTv = warningTv;
    this.okBtn = okBtn;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenPassKeyContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPassKeyContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_pass_key_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenPassKeyContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.input_open_key_et;
      EditText inputOpenKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (inputOpenKeyEt == null) {
        break missingId;
      }

      id = R.id.edit_visible_img;
      ImageView editVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleImg == null) {
        break missingId;
      }

      id = R.id.edit_visible_btn;
      ImageButton editVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleBtn == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // okBtn is camel-case as a resource id, unlike the snake-case ids around it, and the lookup
      // uses it exactly as declared.
      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Looked up as a plain View because only the included layout's root is needed to build the
      // nested binding.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Any exception raised inside OverlayProgressBinding.bind propagates out of this method
      // unchanged, without passing through the missing-id message below.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      return new FragmentOpenPassKeyContinueBinding((ConstraintLayout) rootView, closeBtn, inputOpenKeyEt, editVisibleImg, editVisibleBtn, warningIv, warningTv, okBtn, binding_progressView);
    }
    // Only lookups made directly in this method reach here, and id is then the first of them that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
