/*
 * Binds the activity_friends_for_widget layout by resolving eight required children by id beneath
 * a ConstraintLayout root. inflate builds the layout and hands its root to bind, and bind can also
 * wrap a tree built elsewhere. The progress_view child is not stored as a raw view but wrapped in
 * its own OverlayProgressBinding, so its inner views are reached through that object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class ActivityFriendsForWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageButton friendAddBtn;

  /**
   * Holds the nested binding built from the progress_view child, not the child view itself.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  private ActivityFriendsForWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull FrameLayout fragmentLayout,
      @NonNull ImageButton friendAddBtn, @NonNull OverlayProgressBinding progressView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentLayout = fragmentLayout;
    this.friendAddBtn = friendAddBtn;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsForWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsForWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from
    // it, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_friends_for_widget, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsForWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, control leaves this block with id still naming the view not found, and
    // the code after the block turns that id into an exception.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.friend_add_btn;
      ImageButton friendAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendAddBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The found view is handed to OverlayProgressBinding.bind before tab_layout and the later
      // ids are looked up, so the order of failures follows this sequence.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Reached only when all eight lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new ActivityFriendsForWidgetBinding((ConstraintLayout) rootView, backBtn,
          fragmentLayout, friendAddBtn, binding_progressView, tabLayout, titleTv, topLayout,
          tutorialProgressBase);
    }
    // Builds the message from the full resource name of the first id not found, for example a name
    // ending in back_btn when that button is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
