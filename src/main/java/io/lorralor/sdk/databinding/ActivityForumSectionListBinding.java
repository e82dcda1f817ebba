/*
 * Builds the view references for the forum section-list screen. inflate loads the layout, bind
 * finds the list, the empty-state text and the loading indicator by id, and the private
 * constructor stores them. getRoot returns the inflated FrameLayout. All three references come
 * from one inflated tree, so showing or hiding them through these fields affects only that screen
 * instance.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_forum_section_list. An instance is constructed only after all
 * 3 views have been found.
 */
public final class ActivityForumSectionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  /**
   * Private, so the only way in is through bind, which has already found every view.
   */
  private ActivityForumSectionListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView sectionList, @NonNull TextView emptyView, @NonNull ContentLoadingProgressBar loadingView) {
    this.rootView = rootView;
    this.sectionList = sectionList;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_forum_section_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumSectionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.section_list;
      // The search covers the descendants of rootView but not rootView itself, and it returns the
      // first match in child order.
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ActivityForumSectionListBinding((FrameLayout) rootView, sectionList, emptyView, loadingView);
    }
    // Example: without empty_view, id still holds R.id.empty_view, so the message ends in
    // id/empty_view, and loading_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
