/*
 * Gives typed access to every view in the fragment_main_my_room layout, including two included
 * sub-layouts that it wraps in their own binding objects. Instances are built only in bind, which
 * both inflate overloads call after inflating. bind looks up each required child of the root in a
 * fixed order. The first one it cannot find ends the search, and its resource name goes into a
 * NullPointerException. The root itself is exposed twice, through getRoot and through rootCl, and
 * both return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.EmojiStateLayout;
import com.callalin.tm.ui.custom.InAppWidgetLayout;
import com.callalin.tm.ui.custom.ProfileImageView;

/**
 * A caller holding an instance can rely on every public field being non-null, because bind throws
 * before construction if any lookup fails.
 */
public final class FragmentMainMyRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final ConstraintLayout dropDownMenuLayout;

  @NonNull
  public final EmojiStateLayout emojiLayout;

  @NonNull
  public final ImageView floatingIv;

  @NonNull
  public final Button footprintBtn;

  @NonNull
  public final ImageView footprintIv;

  @NonNull
  public final RecyclerView friendCharacterWidgetRecyclerView;

  @NonNull
  public final ConstraintLayout friendListCl;

  @NonNull
  public final TextView friendWidgetTv;

  @NonNull
  public final Button goToFriendListBtn;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final ProfileImageView myCharacterIconIv;

  @NonNull
  public final TextView myThemeidTv;

  @NonNull
  public final TextView myThemenickTv;

  @NonNull
  public final ImageView myWidgetHelpBtn;

  @NonNull
  public final InAppWidgetLayout mycharacterRl;

  @NonNull
  public final Button myroomShareBtn;

  @NonNull
  public final ImageView myroomShareIv;

  @NonNull
  public final ImageView noCharacterIv;

  @NonNull
  public final TextView noCharacterTv;

  @NonNull
  public final ConstraintLayout noCharacterWidgetLayout;

  /**
   * Holds the binding of the included overlay rather than a view. Its top view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  /**
   * Also a nested binding, built the same way as progressView.
   */
  @NonNull
  public final OverlayRefreshBinding refreshLayout;

  /**
   * Not a child lookup, but the root view itself cast to ConstraintLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootCl;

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
   * Typed as a plain View, so any view class works under this id.
   */
  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private, so construction goes only through bind with references that are already checked.
   */
  private FragmentMainMyRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFaq,
      @NonNull ConstraintLayout dropDownMenuLayout, @NonNull EmojiStateLayout emojiLayout,
      @NonNull ImageView floatingIv, @NonNull Button footprintBtn, @NonNull ImageView footprintIv,
      @NonNull RecyclerView friendCharacterWidgetRecyclerView,
      @NonNull ConstraintLayout friendListCl, @NonNull TextView friendWidgetTv,
      @NonNull Button goToFriendListBtn, @NonNull Button moreBtn,
      @NonNull ProfileImageView myCharacterIconIv, @NonNull TextView myThemeidTv,
      @NonNull TextView myThemenickTv, @NonNull ImageView myWidgetHelpBtn,
      @NonNull InAppWidgetLayout mycharacterRl, @NonNull Button myroomShareBtn,
      @NonNull ImageView myroomShareIv, @NonNull ImageView noCharacterIv,
      @NonNull TextView noCharacterTv, @NonNull ConstraintLayout noCharacterWidgetLayout,
      @NonNull OverlayProgressBinding progressView, @NonNull OverlayRefreshBinding refreshLayout,
      @NonNull ConstraintLayout rootCl, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout todayLikeNumCl,
      @NonNull ImageView todayLikeNumIv, @NonNull TextView todayLikeNumTv,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.dropDownMenuLayout = dropDownMenuLayout;
    this.emojiLayout = emojiLayout;
    this.floatingIv = floatingIv;
    this.footprintBtn = footprintBtn;
    this.footprintIv = footprintIv;
    this.friendCharacterWidgetRecyclerView = friendCharacterWidgetRecyclerView;
    this.friendListCl = friendListCl;
    this.friendWidgetTv = friendWidgetTv;
    this.goToFriendListBtn = goToFriendListBtn;
    this.moreBtn = moreBtn;
    this.myCharacterIconIv = myCharacterIconIv;
    this.myThemeidTv = myThemeidTv;
    this.myThemenickTv = myThemenickTv;
    this.myWidgetHelpBtn = myWidgetHelpBtn;
    this.mycharacterRl = mycharacterRl;
    this.myroomShareBtn = myroomShareBtn;
    this.myroomShareIv = myroomShareIv;
    this.noCharacterIv = noCharacterIv;
    this.noCharacterTv = noCharacterTv;
    this.noCharacterWidgetLayout = noCharacterWidgetLayout;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
    this.rootCl = rootCl;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.todayLikeNumCl = todayLikeNumCl;
    this.todayLikeNumIv = todayLikeNumIv;
    this.todayLikeNumTv = todayLikeNumTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root element produce no layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. Adding to the
    // parent happens separately below, so bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_main_my_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainMyRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it names the first view that was not
    // found. The order below decides which id is reported when several are missing. For example,
    // with both title_tv and top_layout absent, title_tv is the one reported.
    missingId: {
      id = R.id.btn_faq;
      // The returned view is cast to the local type, so a view of the wrong class under this id
      // raises a ClassCastException instead of leaving through the break.
      Button btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.drop_down_menu_layout;
      ConstraintLayout dropDownMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenuLayout == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      EmojiStateLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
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

      id = R.id.friend_character_widget_recycler_view;
      RecyclerView friendCharacterWidgetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendCharacterWidgetRecyclerView == null) {
        break missingId;
      }

      id = R.id.friend_list_cl;
      ConstraintLayout friendListCl = ViewBindings.findChildViewById(rootView, id);
      if (friendListCl == null) {
        break missingId;
      }

      id = R.id.friend_widget_tv;
      TextView friendWidgetTv = ViewBindings.findChildViewById(rootView, id);
      if (friendWidgetTv == null) {
        break missingId;
      }

      id = R.id.go_to_friend_list_btn;
      Button goToFriendListBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToFriendListBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.my_character_icon_iv;
      ProfileImageView myCharacterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (myCharacterIconIv == null) {
        break missingId;
      }

      id = R.id.my_themeid_tv;
      TextView myThemeidTv = ViewBindings.findChildViewById(rootView, id);
      if (myThemeidTv == null) {
        break missingId;
      }

      id = R.id.my_themenick_tv;
      TextView myThemenickTv = ViewBindings.findChildViewById(rootView, id);
      if (myThemenickTv == null) {
        break missingId;
      }

      id = R.id.my_widget_help_btn;
      ImageView myWidgetHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (myWidgetHelpBtn == null) {
        break missingId;
      }

      id = R.id.mycharacter_rl;
      InAppWidgetLayout mycharacterRl = ViewBindings.findChildViewById(rootView, id);
      if (mycharacterRl == null) {
        break missingId;
      }

      id = R.id.myroom_share_btn;
      Button myroomShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (myroomShareBtn == null) {
        break missingId;
      }

      id = R.id.myroom_share_iv;
      ImageView myroomShareIv = ViewBindings.findChildViewById(rootView, id);
      if (myroomShareIv == null) {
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
      ConstraintLayout noCharacterWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCharacterWidgetLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Fetched as a plain View because converting it into typed fields is left to
      // OverlayProgressBinding.bind.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so its inner views are reached through this
      // object rather than through fields of this class.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.refresh_layout;
      // The same two-step pattern as progress_view. First the include's root is checked for null,
      // then it is handed to its own binding.
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      OverlayRefreshBinding binding_refreshLayout = OverlayRefreshBinding.bind(refreshLayout);

      // This cast sits in the middle of the lookups. A non-ConstraintLayout root therefore fails
      // here even when a later view, such as scroll_view, is also missing.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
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
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and rootCl hold the same object.
      return new FragmentMainMyRoomBinding((ConstraintLayout) rootView, btnFaq, dropDownMenuLayout,
          emojiLayout, floatingIv, footprintBtn, footprintIv, friendCharacterWidgetRecyclerView,
          friendListCl, friendWidgetTv, goToFriendListBtn, moreBtn, myCharacterIconIv, myThemeidTv,
          myThemenickTv, myWidgetHelpBtn, mycharacterRl, myroomShareBtn, myroomShareIv, noCharacterIv,
          noCharacterTv, noCharacterWidgetLayout, binding_progressView, binding_refreshLayout,
          rootCl, scrollView, titleTv, todayLikeNumCl, todayLikeNumIv, todayLikeNumTv, topLayout,
          tutorialProgressBase);
    }
    // Only a break reaches this point. The numeric id becomes its full resource name so the
    // exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
