/*
 * Binds the activity_bgm_selecte_list layout: a ConstraintLayout root with back controls, a title,
 * a RecyclerView and a nested overlay progress binding. Both inflate methods create the view tree
 * and pass it to bind. bind looks up the seven children beneath the root in field order and throws
 * on the first missing one. The constructor runs only after every lookup succeeds, so each public
 * field is non-null for the life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityBgmSelecteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout backLayout;

  /**
   * Holds the nested binding that bind creates from the progressView child, not the child view
   * itself.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Filled from the view with ID top_layout; a missing-view error therefore names top_layout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityBgmSelecteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull ImageView backIv, @NonNull ConstraintLayout backLayout,
      @NonNull OverlayProgressBinding progressView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backIv = backIv;
    this.backLayout = backLayout;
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
  public static ActivityBgmSelecteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgmSelecteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bgm_selecte_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgmSelecteListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so with both backIv and recyclerView missing the message names
      // backIv.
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

      id = R.id.progressView;
      // Found as a plain View and only checked for presence; its children are bound by
      // OverlayProgressBinding.bind on the next step.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs before recyclerView, titleTv and top_layout are looked up, so a failure here stops
      // the remaining checks.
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

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ActivityBgmSelecteListBinding((ConstraintLayout) rootView, backBtn, backIv,
          backLayout, binding_progressView, recyclerView, titleTv, topLayout);
    }
    // Reached only through a break; id still holds the failed lookup's ID, and getResourceName
    // turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
