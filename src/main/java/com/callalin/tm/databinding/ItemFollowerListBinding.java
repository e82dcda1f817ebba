/*
 * Gives typed access to a follower list row with add-friend button and icon, a profile image, a
 * friend image, a message text, theme id and theme nick texts, and an item button, all under a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the eight children by id in declaration order and constructs the holder only if every
 * one exists. If one is absent, it throws a NullPointerException that names the first missing id.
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

/**
 * Fields are set once in the private constructor, which only bind calls after all lookups succeed.
 * None of them can be null.
 */
public final class ItemFollowerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFriendBtn;

  @NonNull
  public final ImageView addFriendIv;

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

  private ItemFollowerListBinding(@NonNull ConstraintLayout rootView, @NonNull Button addFriendBtn,
      @NonNull ImageView addFriendIv, @NonNull ProfileImageView friendIconIv,
      @NonNull ImageView friendIv, @NonNull TextView friendMsgTv,
      @NonNull TextView friendThemeidTv, @NonNull TextView friendThemenickTv,
      @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.addFriendIv = addFriendIv;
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
  public static ItemFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching is deferred to addView.
    // attachToParent set to true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.item_follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowerListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id identifies the view just missed.
    // For example, if the first three views are found but friendIv is not, the block exits with id
    // equal to R.id.friendIv. The four later views are never searched, and the message names
    // friendIv.
    missingId: {
      id = R.id.addFriendBtn;
      Button addFriendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.addFriendIv;
      ImageView addFriendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addFriendIv == null) {
        break missingId;
      }

      id = R.id.friendIconIv;
      // friendIconIv is cast to ProfileImageView, so a view with this id of another type fails
      // here with a ClassCastException rather than a missing-id error.
      ProfileImageView friendIconIv = (ProfileImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendIconIv == null) {
        break missingId;
      }

      id = R.id.friendIv;
      ImageView friendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendIv == null) {
        break missingId;
      }

      id = R.id.friendMsgTv;
      TextView friendMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendMsgTv == null) {
        break missingId;
      }

      id = R.id.friendThemeidTv;
      TextView friendThemeidTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendThemeidTv == null) {
        break missingId;
      }

      id = R.id.friendThemenickTv;
      TextView friendThemenickTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendThemenickTv == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      Button itemBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFollowerListBinding((ConstraintLayout) rootView, addFriendBtn, addFriendIv,
          friendIconIv, friendIv, friendMsgTv, friendThemeidTv, friendThemenickTv, itemBtn);
    }
    // Resources turns the recorded id into its full resource name for the message. An id these
    // resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
