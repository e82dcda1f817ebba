/*
 * Wraps the dialog_bottom_sheet_default_list layout, a LinearLayout root holding a RecyclerView
 * and a ConstraintLayout, so callers get those views as typed fields instead of looking them up by
 * id. Callers get an instance from one of the inflate overloads, which build the view tree and
 * pass it to bind, or by calling bind directly on a tree that already exists. bind resolves each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DialogBottomSheetDefaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private DialogBottomSheetDefaultListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the returned
    // view is the layout's own root rather than the parent; parent only supplies layout
    // parameters, and the addView below must have a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDefaultListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both views are missing only recycler_view is
      // reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogBottomSheetDefaultListBinding((LinearLayout) rootView, recyclerView,
          topLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; if top_layout
    // is missing, id still holds R.id.top_layout when the break runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
