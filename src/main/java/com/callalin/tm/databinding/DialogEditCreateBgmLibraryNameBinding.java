/*
 * Holds typed references to the nine required children of the dialog_edit_create_bgm_library_name
 * layout, whose root is a ConstraintLayout, among them an EditText, ok and cancel buttons and
 * several TextViews. The inflate overloads produce the view tree and hand it to bind, which can
 * also be called on a tree inflated elsewhere. bind resolves each child by id in a fixed order.
 * When all are present it builds the holder; otherwise it throws a NullPointerException naming the
 * first missing id, so a returned instance never has a null field.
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

public final class DialogEditCreateBgmLibraryNameBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cntTv;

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

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView sameNameErrorTv;

  /**
   * Private so only bind can construct it, after verifying each view exists.
   */
  private DialogEditCreateBgmLibraryNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView cntTv, @NonNull ImageButton editClearBtn,
      @NonNull ImageView editVisibleImg, @NonNull EditText inputEt, @NonNull Button okBtn,
      @NonNull TextView popupTitleTv, @NonNull TextView resultTv,
      @NonNull TextView sameNameErrorTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cntTv = cntTv;
    this.editClearBtn = editClearBtn;
    this.editVisibleImg = editVisibleImg;
    this.inputEt = inputEt;
    this.okBtn = okBtn;
    this.popupTitleTv = popupTitleTv;
    this.resultTv = resultTv;
    this.sameNameErrorTv = sameNameErrorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCreateBgmLibraryNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCreateBgmLibraryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; if attachToParent
    // is true, addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_edit_create_bgm_library_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCreateBgmLibraryNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run top to bottom; if cancel_btn and ok_btn are both missing, only cancel_btn is
      // reported.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cnt_tv;
      TextView cntTv = ViewBindings.findChildViewById(rootView, id);
      if (cntTv == null) {
        break missingId;
      }

      id = R.id.edit_clear_btn;
      ImageButton editClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (editClearBtn == null) {
        break missingId;
      }

      // editVisibleImg, resultTv and sameNameErrorTv are camelCase ids, unlike the underscore ids
      // around them; bind uses them exactly as they appear in R.
      id = R.id.editVisibleImg;
      ImageView editVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleImg == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.popup_title_tv;
      TextView popupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTv == null) {
        break missingId;
      }

      // Each lookup first overwrites id, so after a break id names exactly the view that was
      // missing.
      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.sameNameErrorTv;
      TextView sameNameErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (sameNameErrorTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogEditCreateBgmLibraryNameBinding((ConstraintLayout) rootView, cancelBtn,
          cntTv, editClearBtn, editVisibleImg, inputEt, okBtn, popupTitleTv, resultTv,
          sameNameErrorTv);
    }
    // For example, if every view through popup_title_tv is found but resultTv is not, id holds
    // R.id.resultTv and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
