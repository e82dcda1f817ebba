/*
 * Holds typed references to the root ConstraintLayout and the fourteen children of the
 * dialog_floating_menu layout: four rows, each a TextView and a Button, with a plain View divider
 * between consecutive rows. inflate creates the tree and hands it to bind. bind resolves every
 * child by id in a fixed order and calls the private constructor only when all are found, so
 * callers receive either a fully populated binding or an exception.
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
 * Binds dialog_floating_menu, written after the layout its callers use.
 */
public final class DialogFloatingMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView visitTv;

  @NonNull
  public final Button visitBtn;

  /**
   * Dividers are typed as plain View, so bind accepts a view of any class carrying these ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView installWidgetTv;

  @NonNull
  public final Button installWidgetBtn;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView changeFriendTv;

  @NonNull
  public final Button changeFriendBtn;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView widgetDirectionLeftTv;

  @NonNull
  public final Button widgetDirectionLeftBtn;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView widgetDirectionRightTv;

  @NonNull
  public final Button widgetDirectionRightBtn;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogFloatingMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView visitTv,
      @NonNull Button visitBtn,
      @NonNull View divider1,
      @NonNull TextView installWidgetTv,
      @NonNull Button installWidgetBtn,
      @NonNull View divider2,
      @NonNull TextView changeFriendTv,
      @NonNull Button changeFriendBtn,
      @NonNull View divider3,
      @NonNull TextView widgetDirectionLeftTv,
      @NonNull Button widgetDirectionLeftBtn,
      @NonNull View divider4,
      @NonNull TextView widgetDirectionRightTv,
      @NonNull Button widgetDirectionRightBtn) {
    this.rootView = rootView;
    this.visitTv = visitTv;
    this.visitBtn = visitBtn;
    this.divider1 = divider1;
    this.installWidgetTv = installWidgetTv;
    this.installWidgetBtn = installWidgetBtn;
    this.divider2 = divider2;
    this.changeFriendTv = changeFriendTv;
    this.changeFriendBtn = changeFriendBtn;
    this.divider3 = divider3;
    this.widgetDirectionLeftTv = widgetDirectionLeftTv;
    this.widgetDirectionLeftBtn = widgetDirectionLeftBtn;
    this.divider4 = divider4;
    this.widgetDirectionRightTv = widgetDirectionRightTv;
    this.widgetDirectionRightBtn = widgetDirectionRightBtn;
  }

  /**
   * Returns the same root instance on every call, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, so the root gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards
    // with addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_floating_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error path, with id left
    // holding the id that failed.
    missingId: {
      // Lookups run in the order the fields are declared. If both install_widget_btn and divider3
      // were missing, the first null stops the search at install_widget_btn, so only that id is
      // reported.
      id = R.id.visit_tv;
      TextView visitTv = ViewBindings.findChildViewById(rootView, id);
      if (visitTv == null) {
        break missingId;
      }

      id = R.id.visit_btn;
      Button visitBtn = ViewBindings.findChildViewById(rootView, id);
      if (visitBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.install_widget_tv;
      TextView installWidgetTv = ViewBindings.findChildViewById(rootView, id);
      if (installWidgetTv == null) {
        break missingId;
      }

      id = R.id.install_widget_btn;
      Button installWidgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (installWidgetBtn == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.change_friend_tv;
      TextView changeFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (changeFriendTv == null) {
        break missingId;
      }

      id = R.id.change_friend_btn;
      Button changeFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeFriendBtn == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.widget_direction_left_tv;
      TextView widgetDirectionLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDirectionLeftTv == null) {
        break missingId;
      }

      id = R.id.widget_direction_left_btn;
      Button widgetDirectionLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetDirectionLeftBtn == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.widget_direction_right_tv;
      TextView widgetDirectionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDirectionRightTv == null) {
        break missingId;
      }

      id = R.id.widget_direction_right_btn;
      Button widgetDirectionRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetDirectionRightBtn == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout. A root of another class
      // fails here with ClassCastException even though all children were found.
      return new DialogFloatingMenuBinding((ConstraintLayout) rootView, visitTv, visitBtn, divider1, installWidgetTv, installWidgetBtn, divider2, changeFriendTv, changeFriendBtn, divider3, widgetDirectionLeftTv, widgetDirectionLeftBtn, divider4, widgetDirectionRightTv, widgetDirectionRightBtn);
    }
    // getResourceName turns the integer id back into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
