/*
 * Binds diaolg_change_comment_size, whose ConstraintLayout root holds an edit field, two message
 * text views, a negative and a positive button, an image view and text view pair named text_bad,
 * and a SeekBar. inflate builds the tree from the layout resource, and bind collects the eight
 * children, returning an instance only when every one is found. The first missing id ends binding
 * with a NullPointerException, so no partly filled instance is ever created.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgChangeCommentSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView msgTv2;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final ImageView textBadIv;

  @NonNull
  public final TextView textBadTv;

  /**
   * The SeekBar found by id text_size_seekbar; the binding only holds the reference and sets no
   * range or listener on it.
   */
  @NonNull
  public final SeekBar textSizeSeekbar;

  /**
   * Arguments line up one to one with the final fields, and bind passes them in the same order it
   * looked them up.
   */
  private DiaolgChangeCommentSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTv, @NonNull TextView msgTv, @NonNull TextView msgTv2,
      @NonNull Button negativeBtn, @NonNull Button positiveBtn, @NonNull ImageView textBadIv,
      @NonNull TextView textBadTv, @NonNull SeekBar textSizeSeekbar) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.msgTv = msgTv;
    this.msgTv2 = msgTv2;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.textBadIv = textBadIv;
    this.textBadTv = textBadTv;
    this.textSizeSeekbar = textSizeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgChangeCommentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgChangeCommentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot set to false keeps the returned view as the
    // layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.diaolg_change_comment_size, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgChangeCommentSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search rootView's descendants in declaration order. id records the current one, so
    // the exception names the first view missing, e.g. "com.callalin.tm:id/edit_tv".
    missingId: {
      id = R.id.edit_tv;
      EditText editTv = ViewBindings.findChildViewById(rootView, R.id.edit_tv);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, R.id.msg_tv);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.msg_tv2;
      TextView msgTv2 = ViewBindings.findChildViewById(rootView, R.id.msg_tv2);
      if (msgTv2 == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, R.id.negative_btn);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positive_btn);
      if (positiveBtn == null) {
        break missingId;
      }

      // Reached only after the five lookups above succeed. If text_bad_iv is absent, the exception
      // names "com.callalin.tm:id/text_bad_iv" even when text_bad_tv and text_size_seekbar are
      // also missing.
      id = R.id.text_bad_iv;
      ImageView textBadIv = ViewBindings.findChildViewById(rootView, R.id.text_bad_iv);
      if (textBadIv == null) {
        break missingId;
      }

      id = R.id.text_bad_tv;
      TextView textBadTv = ViewBindings.findChildViewById(rootView, R.id.text_bad_tv);
      if (textBadTv == null) {
        break missingId;
      }

      id = R.id.text_size_seekbar;
      SeekBar textSizeSeekbar = ViewBindings.findChildViewById(rootView, R.id.text_size_seekbar);
      if (textSizeSeekbar == null) {
        break missingId;
      }

      // All eight checks passed here. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new DiaolgChangeCommentSizeBinding((ConstraintLayout) rootView, editTv, msgTv, msgTv2,
          negativeBtn, positiveBtn, textBadIv, textBadTv, textSizeSeekbar);
    }
    // getResourceName gives the package:type/entry form used in the message, rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
