/*
 * Binds the follower list layout. inflate builds R.layout.activity_follower_list, optionally adds
 * it to a parent, and calls bind, which resolves six views by ID in order. The view under
 * progressView is wrapped in an OverlayProgressBinding, and fragmentContainerView is the
 * FragmentContainerView found under its ID. A missing view throws a NullPointerException naming
 * the first absent ID, and a root that is not a ConstraintLayout fails the cast at construction.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityFollowerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView followerTv;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * A nested binding for the overlay, built from the view found under R.id.progressView.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private; bind is its only caller, so every argument has already passed its null check.
   */
  private ActivityFollowerListBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull TextView followerTv, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull OverlayProgressBinding progressView, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.followerTv = followerTv;
    this.fragmentContainerView = fragmentContainerView;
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
  public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent, so bind always receives the layout root;
    // with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowerListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.followerTv;
      TextView followerTv = ViewBindings.findChildViewById(rootView, id);
      if (followerTv == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // If progressView is absent, backBtn, followerTv and fragmentContainerView have already been
      // found, id holds R.id.progressView, and the error names it; OverlayProgressBinding.bind is
      // never called.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorialProgressBase;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after all six lookups succeed.
      return new ActivityFollowerListBinding((ConstraintLayout) rootView, backBtn, followerTv,
          fragmentContainerView, binding_progressView, topLayout, tutorialProgressBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
