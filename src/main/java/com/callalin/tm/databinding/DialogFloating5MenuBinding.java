/*
 * Holds the views of dialog_floating_5_menu: five numbered TextView/Button pairs and four
 * dividers, declared in the order tv1, btn1, divider1, tv2 and so on up to tv5 and btn5. bind
 * walks the ids in that same order, so the exception always names the earliest missing one, and
 * any binding it returns holds all fourteen children. inflate builds the tree from the layout and
 * hands its root to bind.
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
 * Binds dialog_floating_5_menu, written after the layout its callers use.
 */
public final class DialogFloating5MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row n is tvN with btnN; only the numbers tie a text to its button, and nothing else in this
   * class links them.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button btn1;

  /**
   * Dividers are bound as plain View, so any view type in the layout satisfies the assignment, but
   * the id must still exist.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final Button btn2;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final Button btn3;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final Button btn4;

  /**
   * There are four dividers for five rows: divider4 follows btn4, and no divider follows btn5.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final Button btn5;

  /**
   * Takes the fourteen children plus the root, in lookup order; a change to the layout's set of
   * ids needs matching changes here, in the fields and in bind.
   */
  private DialogFloating5MenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv1,
      @NonNull Button btn1,
      @NonNull View divider1,
      @NonNull TextView tv2,
      @NonNull Button btn2,
      @NonNull View divider2,
      @NonNull TextView tv3,
      @NonNull Button btn3,
      @NonNull View divider3,
      @NonNull TextView tv4,
      @NonNull Button btn4,
      @NonNull View divider4,
      @NonNull TextView tv5,
      @NonNull Button btn5) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.btn1 = btn1;
    this.divider1 = divider1;
    this.tv2 = tv2;
    this.btn2 = btn2;
    this.divider2 = divider2;
    this.tv3 = tv3;
    this.btn3 = btn3;
    this.divider3 = divider3;
    this.tv4 = tv4;
    this.btn4 = btn4;
    this.divider4 = divider4;
    this.tv5 = tv5;
    this.btn5 = btn5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloating5MenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from one; the three-argument form is needed for
    // those attributes to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloating5MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_floating_5_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloating5MenuBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the fourteen lookups. For example, if only tv5 is missing,
    // twelve lookups succeed, the thirteenth breaks with id = R.id.tv5, and btn5 is never
    // searched.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned non-null; the ConstraintLayout cast is the
      // last check.
      return new DialogFloating5MenuBinding((ConstraintLayout) rootView, tv1, btn1, divider1, tv2, btn2, divider2, tv3, btn3, divider3, tv4, btn4, divider4, tv5, btn5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single id per failure, in lookup order, even if several rows are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
