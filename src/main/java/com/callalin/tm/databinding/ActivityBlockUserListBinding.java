/*
 * Binds the activity_block_user_list layout: a ConstraintLayout root with a back button, a
 * no-blocklist TextView, a RecyclerView, a top layout, a plain View and a nested overlay progress
 * binding. inflate creates the view tree and passes it to bind. bind checks the six children in
 * field order, throws on the first missing one and otherwise builds the object, so every public
 * field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityBlockUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView noBlocklistTv;

  /**
   * A nested binding made by OverlayProgressBinding.bind from the progressView child, not the
   * child view itself.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with ID top_layout, so errors for it name top_layout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed as a plain View, so the lookup only checks that some view with this ID exists beneath
   * the root.
   */
  @NonNull
  public final View tutorialProgressBase;

  private ActivityBlockUserListBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull TextView noBlocklistTv, @NonNull OverlayProgressBinding progressView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.noBlocklistTv = noBlocklistTv;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attachToParent true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_block_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Field order decides the error: if both noBlocklistTv and tutorialProgressBase are missing,
      // noBlocklistTv is reported.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.noBlocklistTv;
      TextView noBlocklistTv = ViewBindings.findChildViewById(rootView, id);
      if (noBlocklistTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs before recyclerView, top_layout and tutorialProgressBase are looked up, so a failure
      // here stops the later checks.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorialProgressBase;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; another root type throws ClassCastException even
      // when all children exist.
      return new ActivityBlockUserListBinding((ConstraintLayout) rootView, backBtn, noBlocklistTv,
          binding_progressView, recyclerView, topLayout, tutorialProgressBase);
    }
    // Reached only through a break; id holds the failed lookup's ID, which getResourceName turns
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
