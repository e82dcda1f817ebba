/*
 * Holds typed references to the activity_main layout: a ConstraintLayout root with a
 * BgmPlayerLayout, a BottomNavigationView, a ConstraintLayout bottom sheet, a FrameLayout and a
 * plain View below it. Both inflate overloads end in bind. bind looks up the five children by id
 * in a fixed order and throws NullPointerException naming the first missing id. Otherwise it
 * passes the children with the cast root to the private constructor, so each public field is set
 * once.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.callalin.tm.R;
import com.callalin.tm.ui.custom.BgmPlayerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgmPlayerLayout bgmPlayerLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final View mainBottomLineV;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgmPlayerLayout bgmPlayerLayout,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout bottomSheet, @NonNull FrameLayout fragmentLayout,
      @NonNull View mainBottomLineV) {
    this.rootView = rootView;
    this.bgmPlayerLayout = bgmPlayerLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomSheet = bottomSheet;
    this.fragmentLayout = fragmentLayout;
    this.mainBottomLineV = mainBottomLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done by addView
    // below, so bind receives the root and not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.bgm_player_layout;
      BgmPlayerLayout bgmPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgmPlayerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.mainBottomLineV;
      View mainBottomLineV = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLineV == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view exception if the root is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bgmPlayerLayout,
          bottomNavigationView, bottomSheet, fragmentLayout, mainBottomLineV);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
