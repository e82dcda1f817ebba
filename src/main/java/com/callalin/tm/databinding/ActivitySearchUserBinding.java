/*
 * Wraps the activity_search_user layout in an object that holds a typed reference to each of its
 * fifteen child views, one of them an included layout wrapped in its own binding. Callers get an
 * instance from either inflate overload, which inflates the layout and delegates to bind, or call
 * bind directly on a root that is already inflated. bind looks up every view once, in a fixed
 * order, and throws at the first one it cannot find. The private constructor only stores what bind
 * found, so every field is set once and never changes.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageButton editClearBtn;

  @NonNull
  public final ImageView editVisibleImg;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout noSearchResultLayout;

  @NonNull
  public final TextView noSearchResultTv;

  /**
   * Holds a nested binding rather than a View, because progress_view is an included layout; reach
   * its inner views through this object.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final LinearLayout recommendFriendLayout;

  @NonNull
  public final RecyclerView recommendFriendRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ConstraintLayout searchResultLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivitySearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull ImageButton editClearBtn, @NonNull ImageView editVisibleImg,
      @NonNull TextView guideTv, @NonNull EditText inputEt,
      @NonNull LinearLayout noSearchResultLayout, @NonNull TextView noSearchResultTv,
      @NonNull OverlayProgressBinding progressView, @NonNull LinearLayout recommendFriendLayout,
      @NonNull RecyclerView recommendFriendRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton searchBtn, @NonNull ImageView searchIv,
      @NonNull ConstraintLayout searchResultLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editClearBtn = editClearBtn;
    this.editVisibleImg = editVisibleImg;
    this.guideTv = guideTv;
    this.inputEt = inputEt;
    this.noSearchResultLayout = noSearchResultLayout;
    this.noSearchResultTv = noSearchResultTv;
    this.progressView = progressView;
    this.recommendFriendLayout = recommendFriendLayout;
    this.recommendFriendRecyclerView = recommendFriendRecyclerView;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchIv = searchIv;
    this.searchResultLayout = searchResultLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching separately means bind always receives the layout's own
    // root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, and the return inside it
    // runs only when all fifteen lookups succeed.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the views beneath rootView and returns null when no descendant
      // carries this ID.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edit_clear_btn;
      ImageButton editClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (editClearBtn == null) {
        break missingId;
      }

      id = R.id.edit_visible_img;
      ImageView editVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleImg == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.noSearchResultLayout;
      LinearLayout noSearchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultLayout == null) {
        break missingId;
      }

      id = R.id.no_search_result_tv;
      TextView noSearchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The include is found as a plain View and null-checked like the others, and only then
      // wrapped, so a missing include reports progress_view before the nested bind runs.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.recommend_friend_layout;
      LinearLayout recommendFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_friend_recyclerview;
      RecyclerView recommendFriendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      ConstraintLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, after every lookup has already passed.
      return new ActivitySearchUserBinding((ConstraintLayout) rootView, backBtn, editClearBtn,
          editVisibleImg, guideTv, inputEt, noSearchResultLayout, noSearchResultTv,
          binding_progressView, recommendFriendLayout, recommendFriendRecyclerView, recyclerView,
          searchBtn, searchIv, searchResultLayout, topLayout);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message; for example, a layout without search_btn gives a message ending in id/search_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
