/*
 * Binds the activity_user_room layout to 27 typed view fields: buttons, icons, text views, nested
 * layouts, a scroll container and a progress overlay. The inflate overloads build the tree and
 * pass its root to bind. bind looks up each required id in a fixed order, stops at the first one
 * that is absent, and otherwise builds the binding in one constructor call. During that pass the
 * progress_view child is wrapped in its own OverlayProgressBinding. The root must be a
 * ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.EmojiStateLayout;
import com.callalin.tm.ui.custom.InAppWidgetLayout;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ActivityUserRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFriendBtn;

  @NonNull
  public final ImageView addFriendIv;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button emojiBtn;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final EmojiStateLayout emojiLayout;

  @NonNull
  public final Button floatingBtn;

  @NonNull
  public final ImageView floatingIv;

  @NonNull
  public final Button footprintBtn;

  @NonNull
  public final ImageView footprintIv;

  @NonNull
  public final ImageView friendIv;

  @NonNull
  public final InAppWidgetLayout mycharacterRl;

  @NonNull
  public final ImageView noCharacterIv;

  @NonNull
  public final TextView noCharacterTv;

  @NonNull
  public final ConstraintLayout noCharacterWidgetLayout;

  /**
   * Holds a nested binding rather than a View, so the overlay is reached through
   * OverlayProgressBinding instead of as a raw view.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout todayLikeNumCl;

  @NonNull
  public final ImageView todayLikeNumIv;

  @NonNull
  public final TextView todayLikeNumTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed as a plain View, so bind only checks that tutorial_progress_base exists and does not
   * cast it to any subclass.
   */
  @NonNull
  public final View tutorialProgressBase;

  @NonNull
  public final ProfileImageView userRoomCharacterIconIv;

  @NonNull
  public final ImageView userRoomHelpBtn;

  @NonNull
  public final TextView userRoomThemeidTv;

  @NonNull
  public final TextView userRoomThemenickTv;

  private ActivityUserRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button addFriendBtn,
      @NonNull ImageView addFriendIv, @NonNull Button backBtn, @NonNull Button emojiBtn,
      @NonNull ImageView emojiIv, @NonNull EmojiStateLayout emojiLayout,
      @NonNull Button floatingBtn, @NonNull ImageView floatingIv, @NonNull Button footprintBtn,
      @NonNull ImageView footprintIv, @NonNull ImageView friendIv,
      @NonNull InAppWidgetLayout mycharacterRl, @NonNull ImageView noCharacterIv,
      @NonNull TextView noCharacterTv, @NonNull ConstraintLayout noCharacterWidgetLayout,
      @NonNull OverlayProgressBinding progressView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout todayLikeNumCl,
      @NonNull ImageView todayLikeNumIv, @NonNull TextView todayLikeNumTv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase,
      @NonNull ProfileImageView userRoomCharacterIconIv, @NonNull ImageView userRoomHelpBtn,
      @NonNull TextView userRoomThemeidTv, @NonNull TextView userRoomThemenickTv) {
    // Arguments arrive in the same order as the lookups in bind. Several share a type (Button,
    // ImageView, TextView, ConstraintLayout), so swapping two of the same type would still compile
    // but would wire the wrong views to the fields.
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.addFriendIv = addFriendIv;
    this.backBtn = backBtn;
    this.emojiBtn = emojiBtn;
    this.emojiIv = emojiIv;
    this.emojiLayout = emojiLayout;
    this.floatingBtn = floatingBtn;
    this.floatingIv = floatingIv;
    this.footprintBtn = footprintBtn;
    this.footprintIv = footprintIv;
    this.friendIv = friendIv;
    this.mycharacterRl = mycharacterRl;
    this.noCharacterIv = noCharacterIv;
    this.noCharacterTv = noCharacterTv;
    this.noCharacterWidgetLayout = noCharacterWidgetLayout;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.todayLikeNumCl = todayLikeNumCl;
    this.todayLikeNumIv = todayLikeNumIv;
    this.todayLikeNumTv = todayLikeNumTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
    this.userRoomCharacterIconIv = userRoomCharacterIconIv;
    this.userRoomHelpBtn = userRoomHelpBtn;
    this.userRoomThemeidTv = userRoomThemeidTv;
    this.userRoomThemenickTv = userRoomThemenickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout's own root rather than parent. Any attaching
    // happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_room, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRoomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break straight past the constructor call to the
    // exception. Each lookup therefore needs only a null check, not its own throw.
    missingId: {
      id = R.id.add_friend_btn;
      // findChildViewById takes its return type from the assignment. If the view with this id is
      // of an unrelated class, this line fails with ClassCastException instead of returning null.
      Button addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_iv;
      ImageView addFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (addFriendIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      Button emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.emoji_iv;
      ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      // The view with this id must be an instance of EmojiStateLayout for the implicit cast to
      // succeed. The same holds for InAppWidgetLayout and ProfileImageView below.
      EmojiStateLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.floating_btn;
      Button floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.floating_iv;
      ImageView floatingIv = ViewBindings.findChildViewById(rootView, id);
      if (floatingIv == null) {
        break missingId;
      }

      id = R.id.footprint_btn;
      Button footprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (footprintBtn == null) {
        break missingId;
      }

      id = R.id.footprint_iv;
      ImageView footprintIv = ViewBindings.findChildViewById(rootView, id);
      if (footprintIv == null) {
        break missingId;
      }

      id = R.id.friend_iv;
      ImageView friendIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIv == null) {
        break missingId;
      }

      id = R.id.mycharacter_rl;
      InAppWidgetLayout mycharacterRl = ViewBindings.findChildViewById(rootView, id);
      if (mycharacterRl == null) {
        break missingId;
      }

      id = R.id.no_character_iv;
      ImageView noCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (noCharacterIv == null) {
        break missingId;
      }

      id = R.id.no_character_tv;
      TextView noCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (noCharacterTv == null) {
        break missingId;
      }

      id = R.id.no_character_widget_layout;
      // no_character_widget_layout, today_like_num_cl and top_layout are separate ConstraintLayout
      // children. They are distinct from the root ConstraintLayout passed to bind.
      ConstraintLayout noCharacterWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCharacterWidgetLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The wrap happens as soon as this lookup succeeds. If a later view is missing, this nested
      // binding is dropped along with the other partial results.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.today_like_num_cl;
      ConstraintLayout todayLikeNumCl = ViewBindings.findChildViewById(rootView, id);
      if (todayLikeNumCl == null) {
        break missingId;
      }

      id = R.id.today_like_num_iv;
      ImageView todayLikeNumIv = ViewBindings.findChildViewById(rootView, id);
      if (todayLikeNumIv == null) {
        break missingId;
      }

      id = R.id.today_like_num_tv;
      TextView todayLikeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (todayLikeNumTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      // No subclass is named here, so any view type under this id is accepted.
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      id = R.id.user_room_character_icon_iv;
      ProfileImageView userRoomCharacterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userRoomCharacterIconIv == null) {
        break missingId;
      }

      id = R.id.user_room_help_btn;
      ImageView userRoomHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (userRoomHelpBtn == null) {
        break missingId;
      }

      id = R.id.user_room_themeid_tv;
      TextView userRoomThemeidTv = ViewBindings.findChildViewById(rootView, id);
      if (userRoomThemeidTv == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.user_room_themenick_tv;
      TextView userRoomThemenickTv = ViewBindings.findChildViewById(rootView, id);
      if (userRoomThemenickTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is some other type.
      return new ActivityUserRoomBinding((ConstraintLayout) rootView, addFriendBtn, addFriendIv,
          backBtn, emojiBtn, emojiIv, emojiLayout, floatingBtn, floatingIv, footprintBtn,
          footprintIv, friendIv, mycharacterRl, noCharacterIv, noCharacterTv,
          noCharacterWidgetLayout, binding_progressView, scrollView, titleTv, todayLikeNumCl,
          todayLikeNumIv, todayLikeNumTv, topLayout, tutorialProgressBase, userRoomCharacterIconIv,
          userRoomHelpBtn, userRoomThemeidTv, userRoomThemenickTv);
    }
    // Example: add_friend_btn and add_friend_iv are found but back_btn is missing. id still holds
    // R.id.back_btn, so getResourceName gives its qualified name and the message names back_btn.
    // Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException. The exception type matches a
    // null dereference, but the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
