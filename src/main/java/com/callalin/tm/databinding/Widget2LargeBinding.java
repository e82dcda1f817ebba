/*
 * Binds the widget_2_large layout, rooted at a LinearLayout, to fields for four ImageViews, two
 * TextViews and a TextClock. The root is also kept as widgetLayout. inflate builds the tree and
 * hands the root to bind. bind resolves seven ids in a fixed order and returns the binding only
 * when every one is found, otherwise it throws naming the first missing id. Its fields and checks
 * match Widget0LargeBinding, and only the inflated layout differs.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class Widget2LargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomLayoutLeftHeartIv;

  @NonNull
  public final ImageView bottomLayoutRightHeartIv;

  @NonNull
  public final TextView dateTv;

  /**
   * A TextClock, not a plain TextView: the view with id time_tv must be of that type, or the cast
   * on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final ImageView topLayoutLeftHeartIv;

  @NonNull
  public final ImageView topLayoutRightHeartIv;

  @NonNull
  public final TextView weekTv;

  /**
   * Refers to the root itself, so widgetLayout and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Private, so instances come only from bind once every required view is present.
   */
  private Widget2LargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomLayoutLeftHeartIv, @NonNull ImageView bottomLayoutRightHeartIv,
      @NonNull TextView dateTv, @NonNull TextClock timeTv, @NonNull ImageView topLayoutLeftHeartIv,
      @NonNull ImageView topLayoutRightHeartIv, @NonNull TextView weekTv,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.bottomLayoutLeftHeartIv = bottomLayoutLeftHeartIv;
    this.bottomLayoutRightHeartIv = bottomLayoutRightHeartIv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.topLayoutLeftHeartIv = topLayoutLeftHeartIv;
    this.topLayoutRightHeartIv = topLayoutRightHeartIv;
    this.weekTv = weekTv;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it. The
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_2_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2LargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so it names the failing one after a break. If only
    // top_layout_right_heart_iv is absent, five lookups succeed and the message names it.
    missingId: {
      id = R.id.bottom_layout_left_heart_iv;
      ImageView bottomLayoutLeftHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutLeftHeartIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout_right_heart_iv;
      ImageView bottomLayoutRightHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRightHeartIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_layout_left_heart_iv;
      ImageView topLayoutLeftHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutLeftHeartIv == null) {
        break missingId;
      }

      id = R.id.top_layout_right_heart_iv;
      ImageView topLayoutRightHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutRightHeartIv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup, since findChildViewById searches only below
      // rootView. A non-LinearLayout root throws ClassCastException here.
      LinearLayout widgetLayout = (LinearLayout) rootView;

      return new Widget2LargeBinding((LinearLayout) rootView, bottomLayoutLeftHeartIv,
          bottomLayoutRightHeartIv, dateTv, timeTv, topLayoutLeftHeartIv, topLayoutRightHeartIv,
          weekTv, widgetLayout);
    }
    // Reached only via break, so id identifies the missing view and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
