/*
 * Binds the item_friends_block_list_theme layout, exposing its six required child views, including
 * a ProfileImageView and an MtbDefaultButton, alongside its ConstraintLayout root. Callers inflate
 * through either overload or pass an existing tree to bind. Bind resolves the IDs one after
 * another and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * hands every view to the private constructor.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ItemFriendsBlockListThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileImageView friendIconIv;

  @NonNull
  public final ImageView friendIv;

  @NonNull
  public final TextView friendMsgTv;

  @NonNull
  public final TextView friendThemeidTv;

  @NonNull
  public final TextView friendThemenickTv;

  /**
   * Held as the app's MtbDefaultButton, so bind fails with a ClassCastException if
   * remove_block_btn refers to another view type.
   */
  @NonNull
  public final MtbDefaultButton removeBlockBtn;

  private ItemFriendsBlockListThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileImageView friendIconIv, @NonNull ImageView friendIv,
      @NonNull TextView friendMsgTv, @NonNull TextView friendThemeidTv,
      @NonNull TextView friendThemenickTv, @NonNull MtbDefaultButton removeBlockBtn) {
    this.rootView = rootView;
    this.friendIconIv = friendIconIv;
    this.friendIv = friendIv;
    this.friendMsgTv = friendMsgTv;
    this.friendThemeidTv = friendThemeidTv;
    this.friendThemenickTv = friendThemenickTv;
    this.removeBlockBtn = removeBlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBlockListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsBlockListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_friends_block_list_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root argument must be a ConstraintLayout for the final cast, and each required ID must
   * exist beneath it.
   */
  @NonNull
  public static ItemFriendsBlockListThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Setting id ahead of every lookup means a break reports the current entry. With only
      // remove_block_btn absent, all five earlier checks pass and id ends at
      // R.id.remove_block_btn.
      id = R.id.friend_icon_iv;
      ProfileImageView friendIconIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIconIv == null) {
        break missingId;
      }

      id = R.id.friend_iv;
      ImageView friendIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIv == null) {
        break missingId;
      }

      id = R.id.friend_msg_tv;
      TextView friendMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (friendMsgTv == null) {
        break missingId;
      }

      id = R.id.friend_themeid_tv;
      TextView friendThemeidTv = ViewBindings.findChildViewById(rootView, id);
      if (friendThemeidTv == null) {
        break missingId;
      }

      id = R.id.friend_themenick_tv;
      TextView friendThemenickTv = ViewBindings.findChildViewById(rootView, id);
      if (friendThemenickTv == null) {
        break missingId;
      }

      id = R.id.remove_block_btn;
      MtbDefaultButton removeBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBlockBtn == null) {
        break missingId;
      }

      return new ItemFriendsBlockListThemeBinding((ConstraintLayout) rootView, friendIconIv,
          friendIv, friendMsgTv, friendThemeidTv, friendThemenickTv, removeBlockBtn);
    }
    // Resolves the integer ID to its resource name, so the exception identifies the view by its
    // layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
