/*
 * Wraps the forum_post_list layout in a holder of typed view references. inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind finds the four children
 * under that root, casts the root to LinearLayout and builds the holder. If any child is absent,
 * bind throws a NullPointerException naming the first id it could not find. Every reference is
 * final and set once in the private constructor, so a holder never points at a partial layout.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKNavigationBarLayout;
import io.lorralor.sdk.common.custom.widget.MTKRoundImageButton;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for forum_post_list. An instance is constructed only after all
 * 4 views have been found.
 */
public final class ForumPostListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKNavigationBarLayout navigationBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTKRoundImageButton createPostButton;

  private ForumPostListBinding(@NonNull LinearLayout rootView, @NonNull MTKNavigationBarLayout navigationBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull MTKRoundImageButton createPostButton) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.createPostButton = createPostButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes produce no layout params; the caller
    // must supply them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.forum_post_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumPostListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.navigation_bar;
      MTKNavigationBarLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      MTKRoundImageButton createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. Each child
      // assignment above likewise fails if the view found under its id is of another class.
      return new ForumPostListBinding((LinearLayout) rootView, navigationBar, swipeRefresh, recyclerView, createPostButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if navigation_bar is found but swipe_refresh is not, id still equals the
    // swipe_refresh id. The message then ends with its name in getResourceName's
    // package:id/swipe_refresh form, and recycler_view and create_post_button are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
