/*
 * Holds the views of dialog_floating_2_menu: two text/button pairs and one divider. bind looks up
 * frist_tv, first_btn, divider1, second_tv and second_btn in that order and returns a binding only
 * when all five exist; otherwise it throws with the first missing id. inflate builds the tree from
 * the layout and hands its root to bind.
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

/**
 * Binds dialog_floating_2_menu, written after the layout its callers use.
 */
public final class DialogFloating2MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired by position with firstBtn, as secondTv is with secondBtn; bind reads it from
   * R.id.frist_tv.
   */
  @NonNull
  public final TextView fristTv;

  @NonNull
  public final Button firstBtn;

  /**
   * Bound as a plain View, so only View methods are available without a cast; it is required like
   * the other views, so a layout without divider1 fails bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final Button secondBtn;

  /**
   * Parameters arrive in the same order bind finds the views, and all of them have passed a null
   * check there.
   */
  private DialogFloating2MenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fristTv,
      @NonNull Button firstBtn,
      @NonNull View divider1,
      @NonNull TextView secondTv,
      @NonNull Button secondBtn) {
    this.rootView = rootView;
    this.fristTv = fristTv;
    this.firstBtn = firstBtn;
    this.divider1 = divider1;
    this.secondTv = secondTv;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloating2MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloating2MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_floating_2_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloating2MenuBinding bind(@NonNull View rootView) {
    // Example: if second_tv is missing, the three earlier lookups succeed, the fourth breaks with
    // id set to R.id.second_tv, and second_btn is never looked up.
    int id;
    missingId: {
      id = R.id.frist_tv;
      TextView fristTv = ViewBindings.findChildViewById(rootView, id);
      if (fristTv == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.second_btn;
      Button secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      return new DialogFloating2MenuBinding((ConstraintLayout) rootView, fristTv, firstBtn, divider1, secondTv, secondBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; after that view is added back, a later
    // lookup may still fail and report the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
