/*
 * Holds typed references to the widget_7_large layout: a root FrameLayout also exposed as
 * widgetLayout, an image view, a clock and two text views. The inflate overloads build the tree
 * and pass its top view to bind. bind looks up the four children in order and builds the holder
 * when all are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget7LargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView batterySlimeIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final FrameLayout widgetLayout;

  private Widget7LargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView batterySlimeIv,
      @NonNull TextView dateTv, @NonNull TextClock timeTv, @NonNull TextView weekTv,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.batterySlimeIv = batterySlimeIv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget7LargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget7LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_7_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget7LargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id recording which view failed.
    missingId: {
      ImageView batterySlimeIv = ViewBindings.findChildViewById(rootView, R.id.batterySlimeIv);
      if (batterySlimeIv == null) {
        id = R.id.batterySlimeIv;
        break missingId;
      }
      TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.dateTv);
      if (dateTv == null) {
        id = R.id.dateTv;
        break missingId;
      }
      TextClock timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }
      TextView weekTv = ViewBindings.findChildViewById(rootView, R.id.weekTv);
      if (weekTv == null) {
        id = R.id.weekTv;
        break missingId;
      }
      // widgetLayout and rootView end up as the same object, cast once for each field.
      FrameLayout widgetLayout = (FrameLayout) rootView;
      return new Widget7LargeBinding((FrameLayout) rootView, batterySlimeIv, dateTv, timeTv, weekTv,
          widgetLayout);
    }
    // getResourceName yields the package, type and entry name of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
