/*
 * Binds the activity_friends_list layout, holding eight required children of its ConstraintLayout
 * root, among them a ViewPager2 and three image buttons. inflate builds the tree and calls bind,
 * and bind may also be applied to a tree that already exists. As in the other bindings here, the
 * progress_view child is kept as a nested OverlayProgressBinding. A missing child id stops binding
 * with a NullPointerException that names it.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callalin.tm.R;

public final class ActivityFriendsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageButton friendAddBtn;

  @NonNull
  public final ImageButton friendInviteBtn;

  @NonNull
  public final ImageButton mapleFriendRefreshBtn;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A nested binding for the progress_view child, not the view itself.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  /**
   * Only bind calls this constructor, after each argument has been checked for null.
   */
  private ActivityFriendsListBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull ImageButton friendAddBtn, @NonNull ImageButton friendInviteBtn,
      @NonNull ImageButton mapleFriendRefreshBtn, @NonNull ViewPager2 pager,
      @NonNull OverlayProgressBinding progressView, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.friendAddBtn = friendAddBtn;
    this.friendInviteBtn = friendInviteBtn;
    this.mapleFriendRefreshBtn = mapleFriendRefreshBtn;
    this.pager = pager;
    this.progressView = progressView;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching stays a separate, optional step below.
    View root = inflater.inflate(R.layout.activity_friends_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView on a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a break leaves the first missing id behind for
      // the error message.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.friend_add_btn;
      ImageButton friendAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendAddBtn == null) {
        break missingId;
      }

      id = R.id.friend_invite_btn;
      ImageButton friendInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendInviteBtn == null) {
        break missingId;
      }

      id = R.id.maple_friend_refresh_btn;
      ImageButton mapleFriendRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapleFriendRefreshBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Wraps the found progress_view in its own binding before top_layout and
      // tutorial_progress_base are looked up.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityFriendsListBinding((ConstraintLayout) rootView, backBtn, friendAddBtn,
          friendInviteBtn, mapleFriendRefreshBtn, pager, binding_progressView, topLayout,
          tutorialProgressBase);
    }
    // The int id is turned into its full resource name so the exception names the missing view,
    // for instance one ending in pager when the ViewPager2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
