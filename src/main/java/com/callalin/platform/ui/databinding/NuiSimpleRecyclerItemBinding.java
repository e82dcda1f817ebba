/*
 * View binding for one list row. inflate builds the row from its layout, and bind looks up the
 * description, switch, arrow icon and title by id and stores them in public fields. The lookups
 * run in the order desc, onOffSwitch, rightArrowIcon, title. The first one missing stops the
 * search and is reported by its resource name.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;

/**
 * One settings row: title, description, switch and an arrow.
 */
public final class NuiSimpleRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView title;

  private NuiSimpleRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull SwitchCompat onOffSwitch, @NonNull ImageView rightArrowIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.onOffSwitch = onOffSwitch;
    this.rightArrowIcon = rightArrowIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiSimpleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiSimpleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. When attachToParent is true, the row is added
    // to parent before bind runs.
    View root = inflater.inflate(R.layout.nui_simple_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiSimpleRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // desc is checked first, so a row lacking both desc and title reports desc.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.onOffSwitch;
      // The generic lookup is cast on assignment, so a view of another type under this id throws
      // ClassCastException instead of reaching the null check.
      SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the row root is a ConstraintLayout. Every
      // child passed here is non-null.
      return new NuiSimpleRecyclerItemBinding((ConstraintLayout) rootView, desc, onOffSwitch, rightArrowIcon, title);
    }
    // id still holds the lookup that failed. For example, it is R.id.rightArrowIcon when only the
    // arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
