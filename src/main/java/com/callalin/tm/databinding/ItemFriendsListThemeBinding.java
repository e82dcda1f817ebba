/*
 * Exposes the eight required child views of the item_friends_list_theme layout as typed final
 * fields, next to the ConstraintLayout root returned by getRoot. Creation flows from inflate,
 * which builds the tree and may attach it to a parent, into bind. Bind looks up block_btn through
 * item_btn in order and throws a NullPointerException naming the first absent ID. Once
 * constructed, every field refers to a view in that one tree, and the class keeps no other state.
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

public final class ItemFriendsListThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockBtn;

  @NonNull
  public final ImageView blockIv;

  /**
   * App-specific ProfileImageView. The view under friend_icon_iv must be of that class for the
   * assignment in bind to succeed.
   */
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

  @NonNull
  public final Button itemBtn;

  /**
   * Private, so every instance comes from bind after all eight views were found.
   */
  private ItemFriendsListThemeBinding(@NonNull ConstraintLayout rootView, @NonNull Button blockBtn,
      @NonNull ImageView blockIv, @NonNull ProfileImageView friendIconIv,
      @NonNull ImageView friendIv, @NonNull TextView friendMsgTv, @NonNull TextView friendThemeidTv,
      @NonNull TextView friendThemenickTv, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.blockIv = blockIv;
    this.friendIconIv = friendIconIv;
    this.friendIv = friendIv;
    this.friendMsgTv = friendMsgTv;
    this.friendThemeidTv = friendThemeidTv;
    this.friendThemenickTv = friendThemenickTv;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsListThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsListThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; parent only guides layout params. The branch
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friends_list_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsListThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // If block_btn and block_iv exist but friend_icon_iv does not, id is left at
      // R.id.friend_icon_iv when the block is exited, and that name goes into the message.
      id = R.id.block_btn;
      Button blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.block_iv;
      ImageView blockIv = ViewBindings.findChildViewById(rootView, id);
      if (blockIv == null) {
        break missingId;
      }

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

      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root must also be a ConstraintLayout, or the
      // cast throws.
      return new ItemFriendsListThemeBinding((ConstraintLayout) rootView, blockBtn, blockIv,
          friendIconIv, friendIv, friendMsgTv, friendThemeidTv, friendThemenickTv, itemBtn);
    }
    // Converts the numeric ID to its resource name, so the error names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
