/*
 * Builds the view references for the forum post-detail screen. inflate loads the layout, bind
 * resolves thirteen child views by id, and the private constructor stores them for callers to
 * reach through public fields. Its views span the navigation bar, the refresh and scroll
 * containers, the post header and body, the image list, the like and comment controls, and the
 * comment list. getRoot returns the inflated LinearLayout. An instance exists only when every
 * lookup succeeded against the same tree, so code using it never has to null-check these fields.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKNavigationBarLayout;
import io.lorralor.sdk.common.custom.widget.MTKRoundImageButton;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_forum_post_detail. An instance is constructed only after all
 * 13 views have been found.
 */
public final class ActivityForumPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKNavigationBarLayout navigationBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountTextView;

  @NonNull
  public final MTKRoundImageButton commentButton;

  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * Private, so the only way in is through bind, which supplies a complete set. The constructor
   * itself does no validation.
   */
  private ActivityForumPostDetailBinding(@NonNull LinearLayout rootView, @NonNull MTKNavigationBarLayout navigationBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull ImageView categoryImageView, @NonNull TextView subtitleTextView, @NonNull TextView dateTextView, @NonNull TextView titleTextView, @NonNull TextView contentTextView, @NonNull RecyclerView imageRecyclerView, @NonNull ImageView likeButton, @NonNull TextView likeCountTextView, @NonNull MTKRoundImageButton commentButton, @NonNull RecyclerView commentRecyclerView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.categoryImageView = categoryImageView;
    this.subtitleTextView = subtitleTextView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
    this.contentTextView = contentTextView;
    this.imageRecyclerView = imageRecyclerView;
    this.likeButton = likeButton;
    this.likeCountTextView = likeCountTextView;
    this.commentButton = commentButton;
    this.commentRecyclerView = commentRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater leaves the root's layout_* attributes unused. Use the
    // three-argument overload when the root is placed in a specific ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_forum_post_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.navigation_bar;
      // findChildViewById never matches rootView itself, only its descendants. If rootView is not
      // a ViewGroup, this first lookup returns null and the error names navigation_bar.
      MTKNavigationBarLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Lookups do not follow nesting, so views inside the refresh layout or the scroll view are
      // still found directly from rootView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.like_button;
      // The declared type accepts any ImageView subclass. A view with this id of an unrelated type
      // throws ClassCastException on assignment instead of breaking out.
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_text_view;
      TextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.comment_button;
      MTKRoundImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      // When this last view is missing, all twelve earlier lookups have already run, and the error
      // names comment_recycler_view.
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException after all thirteen lookups succeeded.
      return new ActivityForumPostDetailBinding((LinearLayout) rootView, navigationBar, swipeRefreshLayout, scrollView, categoryImageView, subtitleTextView, dateTextView, titleTextView, contentTextView, imageRecyclerView, likeButton, likeCountTextView, commentButton, commentRecyclerView);
    }
    // Example: if like_button is absent, id still holds R.id.like_button, so the message ends in
    // id/like_button even though like_count_text_view and the later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
