/*
 * Binds the activity_alarm_mission_list layout's button, list, title text and top container to
 * typed fields. The inflate overloads create the layout and pass its root to bind. bind checks the
 * four ids in order and either builds the binding or throws for the first id it cannot find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityAlarmMissionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityAlarmMissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, but it
    // returns the layout root itself, which bind needs; attaching happens afterwards only on
    // request.
    View root = inflater.inflate(R.layout.activity_alarm_mission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMissionListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so only the earliest missing
    // view in check order is reported; if back_btn and title_tv were both absent, the message
    // would name back_btn.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ActivityAlarmMissionListBinding((ConstraintLayout) rootView, backBtn, recyclerView,
          titleTv, topLayout);
    }
    // The resource name, not the raw integer, goes into the exception so a missing view can be
    // read straight from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
