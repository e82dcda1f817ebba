/*
 * Gives typed access to the ten required child views of the item_friend_select layout, among them
 * a CheckBox and the app's ProfileImageView, plus its ConstraintLayout root. Inflation goes
 * through one inflate overload into bind. Bind looks up the IDs in declaration order and aborts at
 * the first missing one with a NullPointerException carrying its resource name. Only a fully
 * resolved tree reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ItemFriendSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockBtn;

  @NonNull
  public final ImageView blockIv;

  /**
   * Typed as the app's ProfileImageView, so the view under friend_character_iv must be that class
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ProfileImageView friendCharacterIv;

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
   * Held as a CheckBox, so callers get its checked-state methods such as setChecked and isChecked.
   */
  @NonNull
  public final CheckBox radioBtn;

  @NonNull
  public final TextView randomMsgTv;

  private ItemFriendSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button blockBtn,
      @NonNull ImageView blockIv, @NonNull ProfileImageView friendCharacterIv,
      @NonNull ImageView friendIv, @NonNull TextView friendMsgTv, @NonNull TextView friendThemeidTv,
      @NonNull TextView friendThemenickTv, @NonNull Button itemBtn, @NonNull CheckBox radioBtn,
      @NonNull TextView randomMsgTv) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.blockIv = blockIv;
    this.friendCharacterIv = friendCharacterIv;
    this.friendIv = friendIv;
    this.friendMsgTv = friendMsgTv;
    this.friendThemeidTv = friendThemeidTv;
    this.friendThemenickTv = friendThemenickTv;
    this.itemBtn = itemBtn;
    this.radioBtn = radioBtn;
    this.randomMsgTv = randomMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so layout params come from parent when one is given.
    // Adding happens only in the branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout that holds all ten IDs somewhere below it, not only on one built
   * by inflate.
   */
  @NonNull
  public static ItemFriendSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup. For instance, if block_btn, block_iv and
      // friend_character_iv resolve but friend_iv does not, the block exits with id equal to
      // R.id.friend_iv.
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

      id = R.id.friend_character_iv;
      ProfileImageView friendCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (friendCharacterIv == null) {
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

      id = R.id.radio_btn;
      CheckBox radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.random_msg_tv;
      TextView randomMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (randomMsgTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root must also be a
      // ConstraintLayout for the cast.
      return new ItemFriendSelectBinding((ConstraintLayout) rootView, blockBtn, blockIv,
          friendCharacterIv, friendIv, friendMsgTv, friendThemeidTv, friendThemenickTv, itemBtn,
          radioBtn, randomMsgTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
