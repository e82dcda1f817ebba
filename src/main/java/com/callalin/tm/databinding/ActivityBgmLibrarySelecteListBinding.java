/*
 * Binds the activity_bgm_library_selecte_list layout: a ConstraintLayout root with back controls,
 * a title, a RecyclerView, an empty-list LinearLayout, a new-library button and a nested overlay
 * progress binding. inflate creates the view tree and hands it to bind. bind finds all nine
 * children beneath the root in a fixed order, stops at the first missing one and throws with its
 * resource name. The object is built only when every lookup succeeds, so callers can use each
 * public field without null checks.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityBgmLibrarySelecteListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the constructor receives the same object that bind was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final LinearLayout emptyListLl;

  @NonNull
  public final Button newLibraryBtn;

  /**
   * Typed as a nested binding, not a View; bind wraps the found progressView child with
   * OverlayProgressBinding.bind.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Filled from the view with ID top_layout, so a missing-view error names top_layout, not
   * topLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityBgmLibrarySelecteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull ImageView backIv, @NonNull ConstraintLayout backLayout,
      @NonNull LinearLayout emptyListLl, @NonNull Button newLibraryBtn,
      @NonNull OverlayProgressBinding progressView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.emptyListLl = emptyListLl;
    this.newLibraryBtn = newLibraryBtn;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgmLibrarySelecteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgmLibrarySelecteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bgm_library_selecte_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgmLibrarySelecteListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Order matters only for the error: if both backLayout and titleTv are missing, backLayout's
      // ID is reported because it is checked first.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backLayout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.emptyListLl;
      LinearLayout emptyListLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLl == null) {
        break missingId;
      }

      id = R.id.newLibraryBtn;
      Button newLibraryBtn = ViewBindings.findChildViewById(rootView, id);
      if (newLibraryBtn == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Found as a plain View because its own children are bound separately; this check only
      // ensures the view exists.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside OverlayProgressBinding.bind
      // surfaces before recyclerView, titleTv or top_layout are checked.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; another root type throws ClassCastException even
      // when all nine children exist.
      return new ActivityBgmLibrarySelecteListBinding((ConstraintLayout) rootView, backBtn, backIv,
          backLayout, emptyListLl, newLibraryBtn, binding_progressView, recyclerView, titleTv,
          topLayout);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
