/*
 * Binds the widget_0_large layout, rooted at a LinearLayout, to fields for four ImageViews, two
 * TextViews and a TextClock. The root is also exposed as widgetLayout. The inflate overloads build
 * the tree and pass it to bind. bind checks seven ids in a fixed order and returns the binding
 * only if all are found, otherwise it throws with the first missing id. Widget2LargeBinding has
 * the same fields and checks and differs only in the layout resource it inflates.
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

public final class Widget0LargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomLayoutLeftHeartIv;

  @NonNull
  public final ImageView bottomLayoutRightHeartIv;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as TextClock, so the view with id time_tv must be a TextClock. The generic result of
   * findChildViewById is cast on assignment and a different view type throws ClassCastException
   * there.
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
   * Same object as the root. bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Private, so each instance is made by bind after every lookup succeeded.
   */
  private Widget0LargeBinding(@NonNull LinearLayout rootView,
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
  public static Widget0LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget0LargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_0_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget0LargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. For example, if date_tv and week_tv are both absent, the two
    // image lookups succeed, date_tv fails, and the exception names date_tv.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have passed.
      LinearLayout widgetLayout = (LinearLayout) rootView;

      return new Widget0LargeBinding((LinearLayout) rootView, bottomLayoutLeftHeartIv,
          bottomLayoutRightHeartIv, dateTv, timeTv, topLayoutLeftHeartIv, topLayoutRightHeartIv,
          weekTv, widgetLayout);
    }
    // id holds the lookup that broke out of the block, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
