/*
 * Binds R.layout.diaolg_edit_bgm_library, which uses the same six child ids as
 * DiaolgChangeIdBinding but has no progress overlay. inflate creates the view tree and defers to
 * bind. bind resolves the six children in a fixed order and passes them, with the root, to the
 * private constructor. A missing child stops the lookup at once and becomes a NullPointerException
 * naming that id.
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

public final class DiaolgEditBgmLibraryBinding implements ViewBinding {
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

  private DiaolgEditBgmLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageButton editClearBtn, @NonNull ImageView editVisibleImg, @NonNull EditText inputEt,
      @NonNull Button okBtn, @NonNull TextView popupTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editClearBtn = editClearBtn;
    this.editVisibleImg = editVisibleImg;
    this.inputEt = inputEt;
    this.okBtn = okBtn;
    this.popupTitleTv = popupTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgEditBgmLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgEditBgmLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens through addView afterwards, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diaolg_edit_bgm_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgEditBgmLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A null from any lookup jumps past the return to the error path, so the constructor never
      // receives a null view.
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
      // findChildViewById returns whatever view has this id; if it is not an EditText, the
      // assignment throws ClassCastException rather than the missing-view error.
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

      // Reached only when all six lookups succeeded; the cast still requires the layout's top
      // element to be a ConstraintLayout.
      return new DiaolgEditBgmLibraryBinding((ConstraintLayout) rootView, cancelBtn, editClearBtn,
          editVisibleImg, inputEt, okBtn, popupTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
