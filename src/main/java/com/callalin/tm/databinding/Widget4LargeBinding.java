/*
 * Holds typed references to the widget_4_large layout: its root FrameLayout, exposed both as the
 * root and as widgetLayout, and the timeTv clock. The inflate overloads build the tree and pass
 * its top view to bind. bind looks up the clock by id and throws, naming the id, if it is absent.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget4LargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final FrameLayout widgetLayout;

  private Widget4LargeBinding(@NonNull FrameLayout rootView, @NonNull TextClock timeTv,
      @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater supply layout params, but false stops it from attaching, so
    // root is the layout's own top view rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.widget_4_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4LargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextClock timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }
      // The root itself is widgetLayout; it is cast rather than looked up, because the child
      // search skips the root view.
      FrameLayout widgetLayout = (FrameLayout) rootView;
      return new Widget4LargeBinding((FrameLayout) rootView, timeTv, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
