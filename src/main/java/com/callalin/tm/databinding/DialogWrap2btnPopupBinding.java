/*
 * Binds dialog_wrap_2btn_popup: a ConstraintLayout root with message and title text views and a
 * negative and a positive button. The single-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches; both end in bind. bind checks msg_tv,
 * negative_btn, positive_btn and title_tv in that order and stops at the first one that is absent.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DialogWrap2btnPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Each parameter is stored unchanged. Nothing here validates them, because bind does that before
   * calling.
   */
  private DialogWrap2btnPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgTv,
      @NonNull Button negativeBtn, @NonNull Button positiveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrap2btnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrap2btnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wrap_2btn_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrap2btnPopupBinding bind(@NonNull View rootView) {
    int id;
    // With a root holding msg_tv and negative_btn but no positive_btn, the third check breaks out
    // with id at positive_btn. The message then reads "Missing required view with ID:
    // com.callalin.tm:id/positive_btn".
    missingId: {
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, R.id.msg_tv);
      if (msgTv == null) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Returned only when all four lookups succeeded; rootView itself must be a ConstraintLayout
      // for this cast.
      return new DialogWrap2btnPopupBinding((ConstraintLayout) rootView, msgTv, negativeBtn,
          positiveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
