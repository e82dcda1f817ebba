/*
 * Gives list code typed access to the eight child views of an item_search_user row: two buttons,
 * two images, a ProfileImageView and three text views under a ConstraintLayout root. Callers
 * either inflate a new row, optionally attaching it to a parent, or bind a row that already
 * exists; both paths end in bind. bind looks up each child in turn and stops at the first absent
 * one, throwing a NullPointerException that names its resource. A returned binding therefore
 * always has all eight fields set, and they never change.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFriendBtn;

  @NonNull
  public final ImageView addFriendIv;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ProfileImageView userIconIv;

  @NonNull
  public final TextView userMsgTv;

  @NonNull
  public final TextView userThemeidTv;

  @NonNull
  public final TextView userThemenickTv;

  /**
   * Takes the root and all eight children in bind's lookup order; the constructor is private, so
   * only bind can call it.
   */
  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button addFriendBtn,
      @NonNull ImageView addFriendIv, @NonNull ImageView friendIcon, @NonNull Button itemBtn,
      @NonNull ProfileImageView userIconIv, @NonNull TextView userMsgTv,
      @NonNull TextView userThemeidTv, @NonNull TextView userThemenickTv) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.addFriendIv = addFriendIv;
    this.friendIcon = friendIcon;
    this.itemBtn = itemBtn;
    this.userIconIv = userIconIv;
    this.userMsgTv = userMsgTv;
    this.userThemeidTv = userThemeidTv;
    this.userThemenickTv = userThemenickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens afterward
    // and only if requested.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.addFriendBtn;
      Button addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.addFriendIv;
      ImageView addFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (addFriendIv == null) {
        break missingId;
      }

      id = R.id.friendIcon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      // This row looks up itemBtn, while other item layouts in this package use item_btn for their
      // button.
      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.userIconIv;
      // If the view with id userIconIv is some other class, this assignment fails with
      // ClassCastException instead of the missing-view error.
      ProfileImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.userMsgTv;
      TextView userMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (userMsgTv == null) {
        break missingId;
      }

      id = R.id.userThemeidTv;
      TextView userThemeidTv = ViewBindings.findChildViewById(rootView, id);
      if (userThemeidTv == null) {
        break missingId;
      }

      id = R.id.userThemenickTv;
      TextView userThemenickTv = ViewBindings.findChildViewById(rootView, id);
      if (userThemenickTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast then requires a
      // ConstraintLayout root.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, addFriendBtn, addFriendIv,
          friendIcon, itemBtn, userIconIv, userMsgTv, userThemeidTv, userThemenickTv);
    }
    // getResourceName turns the int id back into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so with several views missing only the first is named, for
    // example "com.callalin.tm:id/addFriendBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
