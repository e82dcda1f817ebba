/*
 * Binds the fifteen child views of the activity_background_editor layout to typed fields,
 * including the app's ImageEditorView, several Buttons paired with ImageViews, two ImageButtons
 * and nested ConstraintLayouts. Either inflate overload creates the layout and forwards its root
 * to bind. bind can also take a root inflated elsewhere. bind resolves every id in declaration
 * order and returns a binding only when all fifteen exist; otherwise it throws and names the first
 * id it could not find. Every field is final, so the views a binding holds stay fixed for its
 * lifetime.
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
import com.callalin.tm.lib.imageeditor.ImageEditorView;

public final class ActivityBackgroundEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the cast in bind is what gives it that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button backgroundBtn;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  @NonNull
  public final ImageButton downloadBtn;

  @NonNull
  public final ImageView editorBackgroundIv;

  @NonNull
  public final ConstraintLayout editorBackgroundLayout;

  /**
   * Typed as the app's ImageEditorView, so the view under editor_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageEditorView editorView;

  @NonNull
  public final Button initBtn;

  @NonNull
  public final ImageView initIv;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final Button stickerBtn;

  @NonNull
  public final ImageView stickerIv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Declared as plain View, so any view class under this id passes; bind checks only that it is
   * present.
   */
  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private, so the only way to get an instance is bind, after all fifteen lookups have succeeded.
   */
  private ActivityBackgroundEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull Button backgroundBtn, @NonNull ImageView backgroundIv,
      @NonNull ConstraintLayout bottomButtonLayout, @NonNull ImageButton downloadBtn,
      @NonNull ImageView editorBackgroundIv, @NonNull ConstraintLayout editorBackgroundLayout,
      @NonNull ImageEditorView editorView, @NonNull Button initBtn, @NonNull ImageView initIv,
      @NonNull ImageButton shareBtn, @NonNull Button stickerBtn, @NonNull ImageView stickerIv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundBtn = backgroundBtn;
    this.backgroundIv = backgroundIv;
    this.bottomButtonLayout = bottomButtonLayout;
    this.downloadBtn = downloadBtn;
    this.editorBackgroundIv = editorBackgroundIv;
    this.editorBackgroundLayout = editorBackgroundLayout;
    this.editorView = editorView;
    this.initBtn = initBtn;
    this.initIv = initIv;
    this.shareBtn = shareBtn;
    this.stickerBtn = stickerBtn;
    this.stickerIv = stickerIv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root rather than the
    // parent. Attaching is done by hand afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_background_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background_btn;
      Button backgroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBtn == null) {
        break missingId;
      }

      id = R.id.background_iv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      // Typed ConstraintLayout here, while the same id is a LinearLayout in the mission setting
      // binding. Each binding's declared type must match its own layout, or the assignment fails
      // with ClassCastException.
      ConstraintLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.download_btn;
      // ImageButton extends ImageView, not Button, so download_btn and share_btn must keep this
      // type; declaring them as Button would fail the cast at assignment.
      ImageButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.editor_background_iv;
      ImageView editorBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (editorBackgroundIv == null) {
        break missingId;
      }

      id = R.id.editor_background_layout;
      ConstraintLayout editorBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.editor_view;
      ImageEditorView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.init_btn;
      Button initBtn = ViewBindings.findChildViewById(rootView, id);
      if (initBtn == null) {
        break missingId;
      }

      id = R.id.init_iv;
      ImageView initIv = ViewBindings.findChildViewById(rootView, id);
      if (initIv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sticker_btn;
      Button stickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerBtn == null) {
        break missingId;
      }

      id = R.id.sticker_iv;
      ImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The argument order must follow the constructor,
      // because many arguments share a type (four Buttons, four ImageViews, two ImageButtons,
      // three ConstraintLayouts besides the root) and a swap would compile unnoticed.
      return new ActivityBackgroundEditorBinding((ConstraintLayout) rootView, backBtn, backgroundBtn,
          backgroundIv, bottomButtonLayout, downloadBtn, editorBackgroundIv, editorBackgroundLayout,
          editorView, initBtn, initIv, shareBtn, stickerBtn, stickerIv, topLayout,
          tutorialProgressBase);
    }
    // Only a break reaches here. If both init_btn and sticker_iv were absent, init_btn is checked
    // first, so its resource name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
