/*
 * Binds R.layout.diaolg_my_room_public_scope, which holds five Buttons and three ToggleButtons
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which fetches all eight
 * children in a fixed order and throws NullPointerException naming the first missing one. The
 * binding only exposes the views; which toggle is checked, and whether the toggles exclude each
 * other, is left to the code using them.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgMyRoomPublicScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allOpenBtn;

  /**
   * The checked state lives in the ToggleButton itself, so reading it later reflects any taps made
   * since bind.
   */
  @NonNull
  public final ToggleButton allOpenToggleBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button friendOpenBtn;

  @NonNull
  public final ToggleButton friendOpenToggleBtn;

  @NonNull
  public final Button noOpenBtn;

  @NonNull
  public final ToggleButton noOpenToggleBtn;

  @NonNull
  public final Button okBtn;

  private DiaolgMyRoomPublicScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allOpenBtn, @NonNull ToggleButton allOpenToggleBtn,
      @NonNull Button cancelBtn, @NonNull Button friendOpenBtn,
      @NonNull ToggleButton friendOpenToggleBtn, @NonNull Button noOpenBtn,
      @NonNull ToggleButton noOpenToggleBtn, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.allOpenBtn = allOpenBtn;
    this.allOpenToggleBtn = allOpenToggleBtn;
    this.cancelBtn = cancelBtn;
    this.friendOpenBtn = friendOpenBtn;
    this.friendOpenToggleBtn = friendOpenToggleBtn;
    this.noOpenBtn = noOpenBtn;
    this.noOpenToggleBtn = noOpenToggleBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgMyRoomPublicScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgMyRoomPublicScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diaolg_my_room_public_scope, parent, false);
    if (attachToParent) {
      // Adding happens here rather than inside inflate, so bind always receives the layout's own
      // root instead of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgMyRoomPublicScopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in written order, so if allOpenBtn and okBtn are both missing, the error names
      // allOpenBtn.
      id = R.id.allOpenBtn;
      Button allOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenBtn == null) {
        break missingId;
      }

      id = R.id.allOpenToggleBtn;
      // Typed as ToggleButton; a plain Button under this id would fail the assignment with
      // ClassCastException instead of reaching the null check.
      ToggleButton allOpenToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenToggleBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.friendOpenBtn;
      Button friendOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendOpenBtn == null) {
        break missingId;
      }

      id = R.id.friendOpenToggleBtn;
      ToggleButton friendOpenToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendOpenToggleBtn == null) {
        break missingId;
      }

      id = R.id.noOpenBtn;
      Button noOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (noOpenBtn == null) {
        break missingId;
      }

      id = R.id.noOpenToggleBtn;
      ToggleButton noOpenToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (noOpenToggleBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only with all eight views non-null, which is what lets every field carry @NonNull.
      return new DiaolgMyRoomPublicScopeBinding((ConstraintLayout) rootView, allOpenBtn,
          allOpenToggleBtn, cancelBtn, friendOpenBtn, friendOpenToggleBtn, noOpenBtn,
          noOpenToggleBtn, okBtn);
    }
    // The name is looked up in rootView's own resources, so it matches the resources the view tree
    // came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
