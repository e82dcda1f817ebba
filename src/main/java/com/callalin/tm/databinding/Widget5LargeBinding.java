/*
 * Holds typed references to the widget_5_large layout: a root FrameLayout that also serves as
 * widgetLayout, plus the dateTv and weekTv text views. The inflate overloads create the tree and
 * pass its top view to bind. bind looks up the two text views in order and builds the holder only
 * when both exist; otherwise it throws, naming the first id it could not find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget5LargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final FrameLayout widgetLayout;

  private Widget5LargeBinding(@NonNull FrameLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView weekTv, @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.weekTv = weekTv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget5LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget5LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view even when a parent is given,
    // so bind always searches the inflated tree.
    View root = inflater.inflate(R.layout.widget_5_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget5LargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.dateTv);
      if (dateTv == null) {
        id = R.id.dateTv;
        break missingId;
      }
      TextView weekTv = ViewBindings.findChildViewById(rootView, R.id.weekTv);
      if (weekTv == null) {
        id = R.id.weekTv;
        break missingId;
      }
      FrameLayout widgetLayout = (FrameLayout) rootView;
      return new Widget5LargeBinding((FrameLayout) rootView, dateTv, weekTv, widgetLayout);
    }
    // id holds the first view that failed its check; for example, with dateTv present and weekTv
    // absent it is R.id.weekTv, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
