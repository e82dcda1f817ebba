/*
 * Binds the widget_3_large layout, whose root is a FrameLayout, to an ImageView, a TextView and
 * the root again as widgetLayout. inflate builds the tree and bind looks up the two child ids in
 * order. bind returns the binding or throws with the first id that is missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget3LargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final TextView batteryTv;

  /**
   * Same object as the root. bind sets it by casting rootView, not by lookup.
   */
  @NonNull
  public final FrameLayout widgetLayout;

  private Widget3LargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView batteryIv,
      @NonNull TextView batteryTv, @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.batteryTv = batteryTv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget3LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget3LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_3_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget3LargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // battery_iv is tried first. If both children are missing, the message names battery_iv.
    missingId: {
      id = R.id.battery_iv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new Widget3LargeBinding((FrameLayout) rootView, batteryIv, batteryTv, widgetLayout);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
