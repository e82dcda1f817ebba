/*
 * Holds typed references to the widget_8_large layout, whose root is a RelativeLayout rather than
 * a FrameLayout. The root doubles as widgetLayout, next to a clock and a background image view.
 * The inflate overloads build the tree and pass its top view to bind. bind looks up the clock,
 * then the image view, and throws naming whichever is missing first.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget8LargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final ImageView widgetBgIv;

  @NonNull
  public final RelativeLayout widgetLayout;

  private Widget8LargeBinding(@NonNull RelativeLayout rootView, @NonNull TextClock timeTv,
      @NonNull ImageView widgetBgIv, @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.widgetBgIv = widgetBgIv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget8LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget8LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the layout's own top view because the inflater never attaches; the caller's flag
    // is honoured by the addView below.
    View root = inflater.inflate(R.layout.widget_8_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget8LargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextClock timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }
      ImageView widgetBgIv = ViewBindings.findChildViewById(rootView, R.id.widgetBgIv);
      if (widgetBgIv == null) {
        id = R.id.widgetBgIv;
        break missingId;
      }
      // The layout's root must be a RelativeLayout for this cast to succeed; the same object fills
      // both rootView and widgetLayout.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;
      return new Widget8LargeBinding((RelativeLayout) rootView, timeTv, widgetBgIv, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
