/*
 * Wraps the item_main_home_watch layout: a ConstraintLayout root with a RecyclerView, a select
 * button and image, a title, and a nested ConstraintLayout. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves each of the five required children by id,
 * stops with a NullPointerException at the first one missing, and otherwise passes them all to the
 * private constructor.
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

public final class ItemMainHomeWatchBinding implements ViewBinding {
  /**
   * The root handed to bind, which getRoot returns; it must be a ConstraintLayout or the final
   * cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeWatchRv;

  @NonNull
  public final Button selectWatchBtn;

  @NonNull
  public final ImageView selectWatchIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout watchMoveCl;

  /**
   * Private, so each instance comes from bind after all five children were found non-null.
   */
  private ItemMainHomeWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeWatchRv, @NonNull Button selectWatchBtn,
      @NonNull ImageView selectWatchIv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout watchMoveCl) {
    this.rootView = rootView;
    this.homeWatchRv = homeWatchRv;
    this.selectWatchBtn = selectWatchBtn;
    this.selectWatchIv = selectWatchIv;
    this.titleTv = titleTv;
    this.watchMoveCl = watchMoveCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not turned into
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it gives the root proper LayoutParams, while still
    // returning the item root that bind expects.
    View root = inflater.inflate(R.layout.item_main_home_watch, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeWatchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing. For
    // example, a layout without watchMoveCl fails only at the last check, after the other four
    // were found.
    int id;
    missingId: {
      id = R.id.homeWatchRv;
      RecyclerView homeWatchRv = ViewBindings.findChildViewById(rootView, R.id.homeWatchRv);
      if (homeWatchRv == null) {
        break missingId;
      }

      id = R.id.selectWatchBtn;
      Button selectWatchBtn = ViewBindings.findChildViewById(rootView, R.id.selectWatchBtn);
      if (selectWatchBtn == null) {
        break missingId;
      }

      id = R.id.selectWatchIv;
      ImageView selectWatchIv = ViewBindings.findChildViewById(rootView, R.id.selectWatchIv);
      if (selectWatchIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.watchMoveCl;
      ConstraintLayout watchMoveCl = ViewBindings.findChildViewById(rootView, R.id.watchMoveCl);
      if (watchMoveCl == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast of the root is checked here.
      return new ItemMainHomeWatchBinding((ConstraintLayout) rootView, homeWatchRv,
          selectWatchBtn, selectWatchIv, titleTv, watchMoveCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by its resource name rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
