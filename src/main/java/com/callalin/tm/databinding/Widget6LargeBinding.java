/*
 * Holds typed references to the widget_6_large layout: a root FrameLayout doubling as
 * widgetLayout, two image views, a text view and two progress bars. The inflate overloads create
 * the tree and hand its top view to bind. bind checks the five children in a fixed order and
 * builds the holder only if all are found. A failed lookup stops the search at once, so the
 * exception names only the first missing view even if later ones are absent too.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget6LargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final ImageView batterySlimeIv;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final ProgressBar progressbarCircle;

  @NonNull
  public final ProgressBar progressbarCircleLow;

  @NonNull
  public final FrameLayout widgetLayout;

  private Widget6LargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView batteryIv,
      @NonNull ImageView batterySlimeIv, @NonNull TextView batteryTv,
      @NonNull ProgressBar progressbarCircle, @NonNull ProgressBar progressbarCircleLow,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.batterySlimeIv = batterySlimeIv;
    this.batteryTv = batteryTv;
    this.progressbarCircle = progressbarCircle;
    this.progressbarCircleLow = progressbarCircleLow;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget6LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget6LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind gets the inflated layout's top view; had
    // the inflater attached, it would have returned parent instead.
    View root = inflater.inflate(R.layout.widget_6_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget6LargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; each null sets id and breaks out of the labeled block to the
      // throw below, skipping the return.
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, R.id.batteryIv);
      if (batteryIv == null) {
        id = R.id.batteryIv;
        break missingId;
      }
      ImageView batterySlimeIv = ViewBindings.findChildViewById(rootView, R.id.batterySlimeIv);
      if (batterySlimeIv == null) {
        id = R.id.batterySlimeIv;
        break missingId;
      }
      TextView batteryTv = ViewBindings.findChildViewById(rootView, R.id.batteryTv);
      if (batteryTv == null) {
        id = R.id.batteryTv;
        break missingId;
      }
      ProgressBar progressbarCircle = ViewBindings.findChildViewById(rootView, R.id.progressbarCircle);
      if (progressbarCircle == null) {
        id = R.id.progressbarCircle;
        break missingId;
      }
      ProgressBar progressbarCircleLow = ViewBindings.findChildViewById(rootView, R.id.progressbarCircleLow);
      if (progressbarCircleLow == null) {
        id = R.id.progressbarCircleLow;
        break missingId;
      }
      // The root is cast, not searched for, because the child lookup does not match the root view
      // itself; a root of any other type would fail this cast.
      FrameLayout widgetLayout = (FrameLayout) rootView;
      return new Widget6LargeBinding((FrameLayout) rootView, batteryIv, batterySlimeIv, batteryTv,
          progressbarCircle, progressbarCircleLow, widgetLayout);
    }
    // For example, if only progressbarCircleLow is missing, all earlier lookups pass and id is
    // R.id.progressbarCircleLow here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
